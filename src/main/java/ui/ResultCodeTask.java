/*
 * Runnable that maps a numeric result code to a call to the home activity's gotoCellularCamera
 * with the message. Code 2104 passes 4, codes 2000 to 2006 pass 2, and codes 2007 to 2009 and 2100
 * to 2102 pass 0. Any other code does nothing.
 */
package ui;

import com.teltenex.camera.activity.HomeActivity;

import zuo.biao.library.util.AppConfig;

public final class ResultCodeTask implements Runnable {

    public final HomeActivity activity;
    public final Long code;
    public final String message;

    public ResultCodeTask(HomeActivity activity, Long code, String message) {
        this.activity = activity;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        // The Long is unboxed and narrowed, so a null code fails here, and a code outside int
        // range wraps before it is matched.
        int i = code.intValue();
        if (i == 2104) {
            HomeActivity homeActivity = this.activity;
            String text = this.message;
            AppConfig appConfig = HomeActivity.appConfig;
            homeActivity.gotoCellularCamera(4, text, false);
        } else {
            switch (i) {
                case 2000:
                case 2001:
                case 2002:
                case 2003:
                case 2004:
                case 2005:
                case 2006: {
                    HomeActivity homeActivity = this.activity;
                    String text = this.message;
                    AppConfig appConfig = HomeActivity.appConfig;
                    homeActivity.gotoCellularCamera(2, text, false);
                    return;
                }
                case 2007:
                case 2008: {
                    HomeActivity homeActivity = this.activity;
                    String text = this.message;
                    AppConfig appConfig = HomeActivity.appConfig;
                    homeActivity.gotoCellularCamera(0, text, false);
                    return;
                }
                // 2009 and the inner cases 2100 to 2102 break out to the shared call after the
                // switch, while every other case returns first, e.g. 2050 reaches the inner
                // default and returns without a call.
                case 2009:
                    break;
                default:
                    switch (i) {
                        case 2100:
                        case 2101:
                        case 2102:
                            break;
                        default:
                            return;
                    }
            }
            HomeActivity homeActivity = this.activity;
            String text = this.message;
            AppConfig appConfig = HomeActivity.appConfig;
            homeActivity.gotoCellularCamera(0, text, false);
        }
    }
}
