/*
 * Screen showing one red packet, selected by an int extra. onCreate binds the views and sends a
 * CHECK request. The async answer goes through request's callback into showPacket, or into a toast
 * on failure. The subclass reuses request and showPacket for collecting.
 */
package com.fenrivo.quavelia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivo.cehomesdk.net.ApiResult;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.cehomesdk.net.RequestExecutor;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.api.RedPacketRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;

import org.json.JSONObject;

/**
 * 查看红包：消息中心里已领的红包，显示发红包的人、金额和祝福语。
 */
public class RedPacketCheckActivity extends Activity {
    /**
     * Extra key shared by createIntent and request; the subclass's createIntent also relies on it.
     */
    private static final String EXTRA_ID = "id";

    /**
     * Package-private so the subclass can use the views filled by showPacket.
     */
    TextView moneyView;
    TextView messageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet);
        ((TextView) findViewById(R.id.title_bar_title)).setText(R.string.red_packet);
        findViewById(R.id.title_bar_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        moneyView = (TextView) findViewById(R.id.tv_red_packet_money);
        messageView = (TextView) findViewById(R.id.tv_red_packet_message);
        // The views must be assigned before this call, because the answer writes to them.
        request(RedPacketRequest.CHECK);
    }

    /**
     * Sends the request for this screen's red packet and shows the packet it answers with.
     */
    void request(String relativeUrl) {
        // The user id comes from BbsGlobal's current user. The packet id defaults to 0 when the
        // extra is missing.
        RedPacketRequest request = new RedPacketRequest(relativeUrl,
                BbsGlobal.getInstance().getCurrentUser().getUserId(), getIntent().getIntExtra(EXTRA_ID, 0));
        new ApiTask<RedPacketRequest, JSONObject>(request, new ApiTask.Callback<JSONObject>() {
            @Override
            public void onFinish(ApiResult<JSONObject> result) {
                // An answer that arrives after the screen began closing is dropped, so no text or
                // toast is shown.
                if (isFinishing()) {
                    return;
                }
                // Failure, or success with null results, shows the server's message instead.
                if (result.isSuccessful() && result.getResults() != null) {
                    showPacket(result.getResults());
                } else {
                    Toast.makeText(RedPacketCheckActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        RequestExecutor.execute(request);
    }

    /**
     * optString returns an empty string for a missing key. A packet without "money" therefore
     * still formats, just with an empty amount.
     */
    void showPacket(JSONObject packet) {
        moneyView.setText(getString(R.string.red_packet_money, packet.optString("username"), packet.optString("money")));
        messageView.setText(packet.optString("message"));
    }

    /**
     * Only the packet id is passed, under EXTRA_ID.
     */
    public static Intent createIntent(Context context, int id) {
        return new Intent(context, RedPacketCheckActivity.class).putExtra(EXTRA_ID, id);
    }
}
