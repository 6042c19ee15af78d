/*
 * Shows the items of one subject, passed as the "subject" argument, in the staggered list provided
 * by AbstractStaggeredFragment. The base class reads mData through getDataList and the item layout
 * and binding ids through the getHolder methods. Items are fetched in onCreate and again on
 * doRefresh, sorted so enabled ones come first, and closeRefresh is called after that. Tapping an
 * enabled item shows a waiting dialog whose Runnable requests a render and, on status "200", opens
 * MainActivity with the image URLs, gender and role id.
 */
package com.calririx.vicloth2.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.component.WaitingDialogManager;
import com.calririx.vicloth2.domain.ViclothAPI;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.ui.activity.MainActivity;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ViclothPageFragment extends AbstractStaggeredFragment implements ItemOnClickHandler {
    private List<Object> mData = new ArrayList<>();
    private String mSubject;
    private boolean isInit = false;
    WaitingDialogManager waitingDialogManager;
    private String[] mViewUrls;
    private String selectGender;
    private String selectRoleId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments with a "subject" entry; the first fetch starts here, before the view
        // exists, and only fills mData.
        mSubject = getArguments().getString("subject");
        waitingDialogManager = new WaitingDialogManager(getActivity());
        getSubjectData();
    }

    /**
     * Encodes to UTF-8 and decodes straight back, so ordinary text comes back equal to str. Null
     * is returned only if UTF-8 were unsupported, which every Java platform is required to
     * support.
     */
    public static String toUtf8(String str) {
        String result = null;
        try {
            result = new String(str.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void getSubjectData() {
        RetrofitSingleton.getJsonInstance()
                .viclothSubject(toUtf8(mSubject))
                .subscribe(viclothAPIs -> {
                            // enabled items first
                            Collections.sort(viclothAPIs, new Comparator<ViclothAPI>() {
                                @Override
                                public int compare(ViclothAPI lhs, ViclothAPI rhs) {
                                    // Items whose enable is exactly "1" sort before all others,
                                    // and Collections.sort is stable. Enables "0","1","0","1"
                                    // become the two "1" items followed by the two "0" items, each
                                    // pair in its original order. Clicks accept any value other
                                    // than a trimmed "0", so a value such as "2" is clickable but
                                    // sorted last.
                                    return Boolean.compare(rhs.getEnable().equals("1"),
                                            lhs.getEnable().equals("1"));
                                }
                            });
                            mData.clear();
                            mData.addAll(viclothAPIs);
                            // mData is refilled in place before closeRefresh, so getDataList keeps
                            // returning the same list object.
                            closeRefresh();
                        },
                        t -> NetWorkErrorManager.managerEror(t, getActivity()));
    }


    @Override
    public void doRefresh() {
        getSubjectData();

    }

    // data binding variable id of the item
    @Override
    int getHolderDataVariable(Object vicloth, int position) {
        return 3;
    }

    // data binding variable id of the handler
    @Override
    int getHolderHandlerBR() {
        return 6;
    }

    @Override
    Object getHolderHandler() {
        return this;
    }

    @Override
    public int getHolderLayout() {
        return R.layout.item_vicloth_fresco;
    }

    @Override
    public List<Object> getDataList() {
        return mData;
    }

    private void render(String roledId, String hairId) {

        RetrofitSingleton.getJsonInstance()
                .renderByPose(UserInfoPreferrence.getInstance(getContext()).getUuid(),
                        roledId, hairId)
                .subscribe(renderAPI -> {
                            // The dialog is closed on success, on a non-200 status and on error
                            // alike; only "200" leads to MainActivity with the url array, gender
                            // and roleId extras.
                            waitingDialogManager.dismiss();
                            if (renderAPI.getStatusCode().equals("200")) {
                                String[] urls = new String[renderAPI.getUrl().size()];
                                for (int i = 0; i < renderAPI.getUrl().size(); i++) {
                                    urls[i] = renderAPI.getUrl().get(i);
                                }
                                mViewUrls = urls;
                                Intent intent = MainActivity.newIntent();
                                intent.putExtra("url", mViewUrls);
                                intent.putExtra("gender", selectGender);
                                intent.putExtra("roleId", selectRoleId);
                                getContext().startActivity(intent);
                            } else {
                                Toast.makeText(getActivity(), R.string.request_error, Toast.LENGTH_SHORT).show();
                            }
                        },
                        t -> {
                            waitingDialogManager.dismiss();
                            NetWorkErrorManager.managerEror(t, getActivity());
                        }
                );
    }

    @Override
    public void doItemClick(View v) {
        ViclothAPI tag = (ViclothAPI) v.getTag();
        // Items whose enable trims to "0" ignore taps; role id and gender are kept for the intent
        // built in render.
        if (!tag.getEnable().trim().equals("0")) {
            String roleId = tag.getRoleId();
            selectRoleId = tag.getRoleId();
            selectGender = tag.getGender();
            // The Runnable captures this item's role id and renders with an empty hair id.
            waitingDialogManager.show(new Runnable() {
                @Override
                public void run() {
                    render(roleId, "");
                }
            });
        }
    }
}
