/*
 * Hosts a bottom-tab screen whose four fragments are created once in loadData and swapped into
 * fl_content by showFragment. showFragment hides the previous fragment and adds or shows the
 * chosen one in a single transaction. curPosition tracks the visible index and starts at -1, so
 * the first call hides nothing. The third tab and any click on fl_content open the privacy popup
 * instead of switching tabs. Agreeing closes all activities and restarts at SplashActivity, while
 * disagreeing only closes them.
 */
package com.elmelix.scan.ui.disagree;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.elmelix.scan.R;
import com.elmelix.scan.base.BaseActivity;
import com.elmelix.scan.base.MyApp;
import com.elmelix.scan.ui.SplashActivity;
import com.elmelix.scan.ui.code.CodeFragment;
import com.elmelix.scan.ui.home.HomeFragment;
import com.elmelix.scan.ui.my.MyFragment;
import com.elmelix.scan.ui.ocr.OcrFragment;
import com.elmelix.scan.ui.setting.PrivatePop;

import java.util.ArrayList;
import java.util.List;

public class MainActivity2 extends BaseActivity {
    @BindView(R.id.bottom_radio)
    RadioGroup bottomRadio;
    /**
     * Order matches tab positions: 0 home, 1 OCR, 2 code scanner, 3 my. Index 2 is never shown,
     * because radio_3 opens the popup instead.
     */
    private List<Fragment> fragmentList;
    public int curPosition = -1;

    private FragmentManager fragmentManager;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main_2;
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        loadAd();
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void loadData() {
        fragmentList = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        fragmentList.add(homeFragment);

        OcrFragment ocrFragment = new OcrFragment();
        fragmentList.add(ocrFragment);

        CodeFragment codeFragment = new CodeFragment();
        fragmentList.add(codeFragment);

        MyFragment myFragment = new MyFragment();
        fragmentList.add(myFragment);
        // initView needs fragmentList filled, since it shows position 0 at once.
        initView();
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initView() {
        showFragment(0);
        bottomRadio.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_1:
                    showFragment(0);
                    break;
                case R.id.radio_2:
                    showFragment(1);
                    break;

                case R.id.radio_3:
                    showPrivatePop();
                    break;

                case R.id.radio_4:
                    showFragment(3);
                    break;
            }
        });
        setData();
    }

    private void showFragment(int position) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (curPosition != -1) {
            Fragment currentFragment = fragmentList.get(curPosition);
            if (currentFragment != null) {
                // Called directly, before the transaction commits, so the fragment reacts at once;
                // CodeFragment pauses its camera here.
                currentFragment.onHiddenChanged(true);
                fragmentTransaction.hide(currentFragment);
            }
        }

        curPosition = position;

        Fragment fragment = fragmentList.get(position);
        if (null == fragment) return;

        if (!fragment.isAdded()) {
            // The fragment's tag is its position as text, for example "3" for the my tab.
            fragmentTransaction.add(R.id.fl_content, fragment, String.valueOf(curPosition));
        } else {
            fragmentTransaction.show(fragment);
        }
        // For a fragment being added for the first time, this runs before its view exists.
        // CodeFragment tolerates that by checking its bound view for null.
        fragment.onHiddenChanged(false);
        fragmentTransaction.commit();
    }

    @OnClick(R.id.fl_content)
    public void onViewClicked() {
        showPrivatePop();

    }

    // 隐私弹窗
    private void showPrivatePop() {
        PrivatePop privatePop = new PrivatePop(this);
        privatePop.setOnClose(new PrivatePop.OnClose() {
            @Override
            public void agree() {
                MyApp.finishAllActivity();
                MainActivity2.this.startActivity(SplashActivity.class);
            }

            @Override
            public void disagree_in() {

            }

            @Override
            public void disagree() {
                MyApp.finishAllActivity();
            }
        });
        privatePop.showPopupWindow();
    }

    private void loadAd() {

    }


}
