/*
 * Shows and removes the app's status-bar notification through YYNoticSDK, keyed by the NoticEnum
 * ID so the same notification can be cancelled later. show builds it from a layout and icon and
 * routes taps: the close view cancels it and clears a flag through DataUtil, while the main view
 * collapses the shade through StabarUtils and then opens the quick list. hide cancels by ID only
 * and leaves that flag untouched.
 */
package com.lanvezo.xjconekey.Notic;

import com.lanvezo.xjconekey.AD.MyApp;
import com.lanvezo.xjconekey.R;
import com.lanvezo.xjconekey.Util.DataUtil;
import com.youyi.yynoticlibrary.YYNoticSDK;

public class NoticManager {
    private static final NoticManager ourInstance = new NoticManager();

    public static NoticManager getInstance() {
        return ourInstance;
    }

    private NoticManager() {
    }

    public void show(NoticEnum ne) {
        // Only NoticTool is handled; any other constant added to the enum would match no case and
        // show nothing.
        switch (ne){
            case NoticTool:
                YYNoticSDK.getInstance().view(MyApp.getContext(),
                        ne.getNoticID(), R.layout.item_notice, R.drawable.icon, false, false,
                        new YYNoticSDK.OnRemoteViewClickListener() {
                            @Override
                            public void click(int noticeId, int viewId) {
                                switch (viewId) {
                                    case R.id.id_close:
                                        YYNoticSDK.getInstance().cancelNotic(MyApp.getContext(), noticeId);
                                        DataUtil.setCutNotic(MyApp.getContext(),false);
                                        break;
                                    case R.id.id_main:
                                        StabarUtils.closeNotification(MyApp.getContext());
                                        MyApp.getInstance().showQuickList(MyApp.getContext());
                                        break;
                                }
                            }
                        }, R.id.id_main, R.id.id_close);
                break;
        }
    }
    public void hide(NoticEnum ne) {
        YYNoticSDK.getInstance().cancelNotic(MyApp.getContext(), ne.getNoticID());
    }
}
