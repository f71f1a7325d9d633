/*
 * Red-packet screen with a collect button. onCreate adds a visible button that sends a COLLECT
 * request through the parent's request. showPacket hides the button once a packet is shown after
 * collecting began.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.api.RedPacketRequest;

import org.json.JSONObject;

/**
 * 领红包：消息中心里还没领的红包；显示红包和“领取”，领下后显示领到的红包。
 */
public class RedPacketCollectionActivity extends RedPacketCheckActivity {
    private View collectButton;
    /**
     * Set when the button is pressed. A packet shown before that, from the parent's CHECK request,
     * leaves the button visible.
     */
    private boolean collecting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collectButton = findViewById(R.id.btn_collect_red_packet);
        collectButton.setVisibility(View.VISIBLE);
        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the request is sent, so the answer to it is already
                // marked.
                collecting = true;
                // A failed COLLECT only toasts, and the button stays visible.
                request(RedPacketRequest.COLLECT);
            }
        });
    }

    @Override
    void showPacket(JSONObject packet) {
        super.showPacket(packet);
        if (collecting) {
            collectButton.setVisibility(View.GONE);
        }
    }

    public static Intent createIntent(Context context, int id) {
        // The parent builds the intent with the id extra, and setClass retargets it to this screen
        // while keeping that extra.
        return RedPacketCheckActivity.createIntent(context, id).setClass(context, RedPacketCollectionActivity.class);
    }
}
