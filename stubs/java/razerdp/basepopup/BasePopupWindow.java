package razerdp.basepopup;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Stand-in for the BasePopup 2.x library (not served; 3.1.0 lacks members the code calls), built
 * on android.widget.PopupWindow with the members the app's popups call. The popup fills the
 * window: a backdrop in the colour given to setBackground, and on it the content view, placed by
 * setPopupGravity and sized by setWidth, setHeight and setMaxHeight. The content view exists as
 * soon as the constructor returns; the show animation plays, the dismiss animation does not (the
 * popup closes at once). A popup made with a context that is no activity shows over the
 * activity last resumed, which {@link Starter} (declared in the manifest) follows.
 */
public abstract class BasePopupWindow {
    private static Activity resumed;

    private final Context context;
    private final View contentView;
    private final FrameLayout backdrop;
    private final FrameLayout frame;
    private final FrameLayout.LayoutParams params =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    private int maxHeight;
    private PopupWindow window;
    private boolean closing;

    public BasePopupWindow(Context context) {
        this.context = context;
        contentView = onCreateContentView();
        frame = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                if (maxHeight > 0) {
                    int size = Math.min(MeasureSpec.getSize(heightMeasureSpec), maxHeight);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        frame.setClickable(true);
        frame.addView(contentView);
        backdrop = new FrameLayout(context);
        backdrop.addView(frame, params);
        backdrop.setOnClickListener(v -> {
            if (onOutSideTouch()) {
                dismiss();
            }
        });
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public View getContentView() {
        return contentView;
    }

    public Context getContext() {
        return context;
    }

    public void setPopupGravity(int gravity) {
        params.gravity = gravity;
        frame.setLayoutParams(params);
    }

    public void setWidth(int width) {
        params.width = width;
        frame.setLayoutParams(params);
    }

    public void setHeight(int height) {
        params.height = height;
        frame.setLayoutParams(params);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /**
     * The colour (a colour resource) of the backdrop that dims the screen behind the popup.
     */
    public void setBackground(int colorRes) {
        backdrop.setBackgroundColor(context.getResources().getColor(colorRes));
    }

    public void showPopupWindow() {
        Activity activity = activity(context);
        window = new PopupWindow(backdrop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void dismiss() {
                // The system closes the popup here on the back key; the popup's own dismiss()
                // comes through closing.
                if (closing || onBackPressed()) {
                    super.dismiss();
                }
            }
        };
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            frame.startAnimation(animation);
        }
    }

    public void dismiss() {
        if (window != null) {
            closing = true;
            window.dismiss();
            closing = false;
        }
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /**
     * A vertical slide by fractions of the popup's own height, e.g. from 1 to 0 comes up from
     * below its place.
     */
    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * Whether the back key closes the popup.
     */
    public boolean onBackPressed() {
        return true;
    }

    /**
     * Whether a touch outside the content closes the popup.
     */
    public boolean onOutSideTouch() {
        return true;
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return resumed;
    }

    /**
     * Follows the resumed activity from the start of the app.
     */
    public static class Starter extends ContentProvider {
        @Override
        public boolean onCreate() {
            ((Application) getContext().getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity activity) {
                    resumed = activity;
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (resumed == activity) {
                        resumed = null;
                    }
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }
            });
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
