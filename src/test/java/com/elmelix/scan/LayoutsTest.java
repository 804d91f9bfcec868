package com.elmelix.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import com.elmelix.scan.databinding.ActivityMainBinding;
import com.elmelix.scan.databinding.VipBuyItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void mainLayoutBindsItsFourTabs() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ActivityMainBinding binding = ActivityMainBinding.inflate(inflater);
        assertEquals(4, binding.bottomRadio.getChildCount());
        assertEquals("首页", binding.radio1.getText().toString());
        assertTrue(binding.radio1.isChecked());
        VipBuyItemBinding item = VipBuyItemBinding.inflate(inflater);
        assertEquals(R.id.fl_item, item.getRoot().getId());
    }
}
