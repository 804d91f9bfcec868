/*
 * Hosts the four tabs in one container: loadData creates the fragments in tab order, initView
 * shows the first and listens to the bottom radio group, and showFragment uses one transaction per
 * switch, hiding the tab shown before and adding or showing the chosen one. Added fragments stay
 * in the manager, so switching back shows the same instance instead of creating a new one.
 * curPosition is the only record of which tab is visible.
 */
package com.elmelix.scan.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elmelix.scan.R;
import com.elmelix.scan.base.BaseActivity;
import com.elmelix.scan.databinding.ActivityMainBinding;
import com.elmelix.scan.ui.code.CodeFragment;
import com.elmelix.scan.ui.home.HomeFragment;
import com.elmelix.scan.ui.my.MyFragment;
import com.elmelix.scan.ui.ocr.OcrFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the tabs Home, OCR, Code and My, one shown at a time.
 */
public class MainActivity extends BaseActivity {
    private ActivityMainBinding binding;
    private List<Fragment> fragmentList;
    /**
     * -1 means no fragment has been shown yet, so showFragment skips hiding.
     */
    public int curPosition = -1;
    private FragmentManager fragmentManager;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        // Binds to the first child of the content frame, which is the root that setContentView
        // inflated from activity_main.
        binding = ActivityMainBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void loadData() {
        // The order must match the radio ids mapped in initView: index 0 is Home, 1 OCR, 2 Code, 3
        // My.
        fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new OcrFragment());
        fragmentList.add(new CodeFragment());
        fragmentList.add(new MyFragment());
        // Called here because the base class onCreate runs only initHeaderView and loadData.
        initView();
    }

    @Override
    protected void initView() {
        showFragment(0);
        // An id that is not one of the four radios changes nothing.
        binding.bottomRadio.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_1:
                    showFragment(0);
                    break;
                case R.id.radio_2:
                    showFragment(1);
                    break;
                case R.id.radio_3:
                    showFragment(2);
                    break;
                case R.id.radio_4:
                    showFragment(3);
                    break;
            }
        });
    }

    @Override
    protected void setData() {
    }

    /**
     * Hides the current tab and shows the one at position, adding it the first time, as
     * MainActivity2 does it.
     */
    private void showFragment(int position) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (curPosition != -1) {
            Fragment currentFragment = fragmentList.get(curPosition);
            // onHiddenChanged is called by hand next to hide and show, so each fragment hears the
            // change as soon as the switch is made.
            currentFragment.onHiddenChanged(true);
            fragmentTransaction.hide(currentFragment);
        }
        curPosition = position;
        Fragment fragment = fragmentList.get(position);
        if (!fragment.isAdded()) {
            // The tag is the tab index as text, for example "2" for Code; a fragment is added once
            // and only shown after that.
            fragmentTransaction.add(R.id.fl_content, fragment, String.valueOf(curPosition));
        } else {
            fragmentTransaction.show(fragment);
        }
        fragment.onHiddenChanged(false);
        fragmentTransaction.commit();
    }
}
