/*
 * Turns push messages on or off through the PushAgent for the fragment's activity whenever the
 * settings switch changes state.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.CompoundButton;

import com.umeng.message.PushAgent;

/**
 * 推送开关：打开或关闭消息推送。
 */
class PushToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingFragment fragment;

    PushToggleListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The agent is looked up on every change rather than kept in a field.
        PushAgent agent = PushAgent.getInstance(fragment.getActivity());
        if (isChecked) {
            agent.enable();
        } else {
            agent.disable();
        }
    }
}
