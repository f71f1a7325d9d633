/*
 * Shows one chat conversation between the signed-in user from BbsGlobal and the peer user id taken
 * from the fragment arguments. The conversation lives in an in-memory list that is shared with
 * ChatMessageAdapter. On creation, stored rows for this user pair are read through the DAO session
 * and handed to ShowHistoryRunnable on the UI thread, and appendMessages later adds fetched
 * batches to the same list. Sending adds a local entry marked as sending, resets a seconds counter
 * and issues SendMessageRequest; a new send is refused until startCounter has run the counter past
 * MIN_SEND_INTERVAL. On destroy the counter stops and the whole list is written back to the
 * database.
 */
package com.fenrivo.quavelia.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.ChatMessageAdapter;
import com.fenrivo.quavelia.api.ChatHistoryRequest;
import com.fenrivo.quavelia.api.SendMessageRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.model.entity.UserEntity;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.cehomesdk.net.RequestExecutor;
import com.fenrivo.teibaobeibbs.dao.ChatMsgEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ChatFragment extends Fragment implements View.OnClickListener
{
    /**
     * Key under which newArguments stores the peer user id and onCreateView reads it back.
     */
    private static final String EXTRA_TO_USER_ID = "EXTRA_CHAT_TO_USER_ID";
    /**
     * Send states written into ChatMsgEntity.setSendStatus; addLocalMessage starts every local
     * entry at STATUS_SENDING.
     */
    public static final String STATUS_SENDING = "MSG_STATUS_SENDING";
    public static final String STATUS_SEND_SUCCESS = "MSG_STATUS_SEND_SUCCESS";
    public static final String STATUS_SEND_FAIL = "MSG_STATUS_SEND_FAIL";
    // 最小发送时间间隔
    private static final int MIN_SEND_INTERVAL = 15;
    // 默认计时器的刷新频率
    private static final Long TIMER_PERIOD_MS = 1000L;

    private UserEntity currentUser;
    private int toUserId;
    private TextView sendView;
    private ListView listView;
    private EditText inputView;
    Handler handler;
    Runnable pollRunnable;
    ChatMessageAdapter adapter;
    /**
     * The same list object is handed to the adapter in initViews and is changed in place, with
     * notifyDataSetChanged after each change.
     */
    List<ChatMsgEntity> messages;
    /**
     * Dateline in seconds of the last message of the latest non-empty batch, reset to 0 in
     * onCreateView.
     */
    long lastTime;
    int loadedCount = 0;

    /**
     * Starting at MIN_SEND_INTERVAL + 1 = 16 lets the first send through at once; stopCounter sets
     * it to 0, which refuses sends until startCounter counts it back above 15.
     */
    int sendCounter = MIN_SEND_INTERVAL + 1;
    boolean loadEnabled = true;// 轮询拉去消息开关
    /**
     * Each local message is stored both here and in messages as the same object.
     */
    List<ChatMsgEntity> pendingMessages = new ArrayList<ChatMsgEntity>();// 还在发送中的消息

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_chat, null);
        // The arguments must be set, for example from newArguments, because getArguments() is used
        // without a null check.
        toUserId = this.getArguments().getInt(EXTRA_TO_USER_ID);
        lastTime = 0;
        // currentUser must be non-null here, since queryHistory reads its user id straight away.
        currentUser = BbsGlobal.getInstance().getCurrentUser();
        initViews(view);
        loadHistory();
        return view;
    }

    public void initViews(View view)
    {
        messages = new ArrayList<ChatMsgEntity>();
        listView = (ListView) view.findViewById(R.id.lv_chat);
        adapter = new ChatMessageAdapter(this.getActivity(), messages);
        adapter.setListener(new MessageAdapterListener(this));
        listView.setAdapter(adapter);
        inputView = (EditText) view.findViewById(R.id.et_message);
        sendView = (TextView) view.findViewById(R.id.tv_send);
        sendView.setOnClickListener(this);
    }

    /**
     * 载入本地保存的聊天消息
     */
    private void loadHistory()
    {
        // The query runs on the calling thread, and only the display step is posted; if the
        // activity is gone or finishing, the stored history is read but not shown.
        List<ChatMsgEntity> messages = queryHistory();
        if (getActivity() != null && !getActivity().isFinishing())
        {
            getActivity().runOnUiThread(new ShowHistoryRunnable(this, messages));
        }
    }

    private List<ChatMsgEntity> queryHistory()
    {
        // Rows match only when Uid is the current user and ToUid is the peer, and the two ids are
        // bound to the placeholders in that order.
        StringBuffer sb = new StringBuffer();
        sb.append(" where ").append("Uid").append(" = ?")
          .append(" and ").append("ToUid").append(" = ?");
        return MainApp.getDaoSession()
                                       .getChatMsgEntityDao()
                                        .queryRaw(sb.toString(), Integer.toString(currentUser.getUserId()), Integer.toString(toUserId));
    }

    final void startPolling()
    {
        // Handler() binds to the calling thread's Looper, and a delay of 0 runs PollRunnable as
        // soon as that looper is free; onDestroyView removes the same runnable.
        handler = new Handler();
        pollRunnable = new PollRunnable(this);
        handler.postDelayed(pollRunnable, 0);
    }

    final void fetchNewMessages(long lastTime)
    {
        ChatHistoryRequest req = new ChatHistoryRequest(currentUser.getUserId(), toUserId, lastTime);
        // The callback is attached through ApiTask before RequestExecutor runs the request.
        new ApiTask(req, new FetchCallback(this));
        RequestExecutor.execute(req);
    }

    final void startCounter()
    {
        // The previous interval task is cancelled first, so an older task no longer increments
        // sendCounter.
        if (timer != null && intervalTask != null)
        {
            intervalTask.cancel();
        }
        sendCounter = 0;
        timer = new Timer();
        intervalTask = new IntervalTask();
        // The first tick comes at delay 0 and then every 1000 ms, so sendCounter is 1 at once and
        // reaches 16 on the sixteenth tick, about 15 s after startCounter.
        timer.schedule(intervalTask, 0, TIMER_PERIOD_MS);
    }

    private void stopCounter()
    {
        if (intervalTask != null)
        {
            intervalTask.cancel();
            intervalTask = null;
        }
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
        sendCounter = 0;
    }

    /**
     * Runs on the Timer's background thread, not on the UI thread.
     */
    class IntervalTask extends TimerTask
    {

        @Override
        public void run()
        {
            sendCounter++;
        }

    }

    private Timer timer;
    private TimerTask intervalTask;

    final void appendMessages(List<ChatMsgEntity> messages)
    {
        // On both paths loadEnabled goes back to true, undoing the false that sendMessage sets.
        if (messages == null || messages.isEmpty())
        {
            loadEnabled = true;
            return;
        }
        loadedCount += 10;
        this.messages.addAll(messages);
        // lastTime is the last message's dateline in seconds. For example, a dateline of
        // 1,700,000,000,500 ms gives 1,700,000,000.
        lastTime = messages.get(messages.size() - 1).getDateline()/1000;
        adapter.notifyDataSetChanged();
        // The position uses the full list size, so the view jumps to the last row, including
        // pending local messages.
        listView.setSelection(this.messages.size() - 1);
        loadedCount = 0;
        loadEnabled = true;
    }

    public static Bundle newArguments(int toUserId)
    {
        Bundle args = new Bundle();
        args.putInt(EXTRA_TO_USER_ID, toUserId);
        return args;
    }

    private void sendMessage(String message)
    {
        // A value of 16 or more passes; 15 or less shows the message_space toast.
        if (sendCounter > MIN_SEND_INTERVAL)
        // 距上次发送已超过最小间隔，可以发送
        {
            // stopCounter zeroes sendCounter, so later taps are refused until startCounter runs
            // again.
            stopCounter();
            addLocalMessage(message);
            inputView.setText("");
            listView.setSelection(messages.size() - 1);
            loadEnabled = false;
            SendMessageRequest req = new SendMessageRequest(currentUser.getUserId(), toUserId, message);
            // The original text goes to SendCallback together with the request.
            new ApiTask(req, new SendCallback(this, message));
            RequestExecutor.execute(req);
        }
        else
        // 发送过于频繁
        {
            MyToast.makeText(getActivity(), getString(R.string.message_space), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Retries the text for the row at position through ResendCallback; unlike sendMessage, it
     * neither checks nor resets the send counter and leaves loadEnabled unchanged.
     */
    final void resendMessage(final String message, final int position)
    {
        SendMessageRequest req = new SendMessageRequest(currentUser.getUserId(), toUserId, message);
        new ApiTask(req, new ResendCallback(this, position, message));
        RequestExecutor.execute(req);
    }

    private void addLocalMessage(String message)
    {
        ChatMsgEntity md = new ChatMsgEntity();
        md.setMessage(message);
        // The dateline is in milliseconds, matching the division by 1000 in appendMessages.
        md.setDateline(System.currentTimeMillis());
        md.setAvatar(currentUser.getAvatar());
        md.setUid(currentUser.getUserId());
        md.setToUid(toUserId);
        md.setUserName(currentUser.getUserName());
        md.setIsRevieve(false);
        md.setSendStatus(STATUS_SENDING);
        this.pendingMessages.add(md);
        messages.add(md);
        adapter.notifyDataSetChanged();
    }

    private void saveMessages()
    {
        // The stored rows of this conversation are removed first, so afterwards this fragment's
        // messages replace them and other conversations stay stored.
        String me = Integer.toString(currentUser.getUserId());
        String other = Integer.toString(toUserId);
        List<ChatMsgEntity> stored = MainApp.getDaoSession().getChatMsgEntityDao()
                                     .queryRaw(" where Uid = ? and ToUid = ?", me, other);
        MainApp.getDaoSession().getChatMsgEntityDao().deleteInTx(stored);
        // Every in-memory message is inserted, pending ones included with their current send
        // status.
        MainApp.getDaoSession().getChatMsgEntityDao().insertInTx(messages);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_send:
                String message = inputView.getText().toString();
                // Only an empty string is ignored, so text made only of whitespace is still sent.
                if (!TextUtils.isEmpty(message))
                {
                    sendMessage(message);
                }
                break;
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        handler.removeCallbacks(pollRunnable);
    }

    @Override
    public void onDestroy()
    {
        // The counter stops before the conversation is saved, and saveMessages runs synchronously
        // on this thread.
        stopCounter();
        saveMessages();
        super.onDestroy();
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        // Umeng page tracking is paired with onPageEnd in onPause, both keyed by the class's
        // simple name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

}
