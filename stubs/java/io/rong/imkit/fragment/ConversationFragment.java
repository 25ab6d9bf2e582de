/*
 * Stand-in for RongCloud IMKit 2.x (not served): io.rong.imkit.fragment.ConversationFragment, a plain
 * fragment that shows the conversation title from the rong:// Uri its activity was opened with.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ConversationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        Uri uri = getActivity() != null ? getActivity().getIntent().getData() : null;
        if (uri != null && uri.getQueryParameter("title") != null) {
            view.setText(uri.getQueryParameter("title"));
        }
        return view;
    }

    /**
     * Returns true when the fragment handled Back itself; this one never does.
     */
    public boolean onBackPressed() {
        return false;
    }
}
