/*
 * Shows a centred confirmation popup that sends an account cancellation request only after the
 * exact phrase 注销账户 has been typed and the positive action tapped. cancelAccount sends the package
 * name and the stored token through RetrofitUtil's user request without blocking, then parses the
 * response body into a ResultEntity. If the result is a success, it clears the stored token before
 * calling the optional OnClose callback and dismissing. dismiss is overridden so that the soft
 * keyboard used for the input field is hidden when the popup closes.
 */
package com.elmelix.scan.ui.setting;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.elmelix.scan.R;
import com.elmelix.scan.base.BasePop;
import com.elmelix.scan.base.ResultEntity;
import com.elmelix.scan.request.RetrofitUtil;
import com.elmelix.scan.util.LogUtil;
import com.elmelix.scan.util.MainUtil;
import com.elmelix.scan.util.PackageUtil;
import com.elmelix.scan.util.ScreenUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelPop extends BasePop {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_sure)
    EditText etSure;
    public OnClose onClose;

    public CancelPop(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth((int) (ScreenUtil.getScreenWidth(context) * 0.9));
        setBackground(R.color.black_t50);
        // Html.fromHtml colours the required phrase in the title, and this is the same text that
        // onViewClicked checks for.
        tvTitle.setText(Html.fromHtml("请在输入框中输入<font color='#7B68EE'>注销账户</font>完成注销"));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.cancel_pop);
    }

    @OnClick({R.id.tv_neg, R.id.tv_pos})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_neg:
                dismiss();
                break;
            case R.id.tv_pos:
                // The match is exact, with no trimming, so any extra space before or after the
                // phrase shows the hint toast and sends no request.
                if (etSure.getText().toString().equals("注销账户")) {
                    cancelAccount();
                } else {
                    showShortToast("请在输入框中输入“注销账户”~");
                }
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onOutSideTouch() {
        return false;
    }

    private void cancelAccount() {
        // The first argument is a fixed literal passed as-is. enqueue returns at once, and the
        // outcome arrives later in onResponse or onFailure.
        RetrofitUtil.getUserRequest().cancel("zhuxiao", PackageUtil.getPackageName(getContext()), MainUtil.getInstance().getString("token"))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A null body throws NullPointerException here, which the catch below
                            // turns into the generic failure toast.
                            String s = response.body().string();
                            LogUtil.e(s);
                            // parseResult is inherited from BasePop; malformed JSON raises
                            // JsonSyntaxException, which the catch below handles.
                            ResultEntity entity = parseResult(s);
                            // onClose fires and the popup closes only after the server reports
                            // success. A failure result shows its error and leaves the popup open.
                            if (entity.isSuccess()) {
                                showShortToast("账户已注销~");
                                // The token is cleared before onClose runs, so the callback
                                // already finds an empty stored token.
                                MainUtil.getInstance().putString("token", "");
                                if (onClose != null) {
                                    onClose.cancel();
                                }
                                dismiss();
                            } else {
                                showShortToast(entity.getError());
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                            showShortToast(R.string.load_result_fail);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network or transport failure shows the same generic message as a parse
                        // failure, and the popup stays open so the user can try again.
                        showShortToast(R.string.load_result_fail);
                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        InputMethodManager m = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // super.dismiss runs first, and then the keyboard is hidden through etSure's window token
        // if the input method is active, so it does not stay on screen after the popup closes.
        if (m.isActive()) {
            m.hideSoftInputFromWindow(etSure.getWindowToken(), 0);
        }
    }

    public void setOnClose(OnClose onClose) {
        this.onClose = onClose;
    }

    public interface OnClose {
        void cancel();
    }
}
