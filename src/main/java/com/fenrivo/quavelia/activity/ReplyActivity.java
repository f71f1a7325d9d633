/*
 * Hosts the reply composer for a topic, which may quote a post, with the quoted author's name in
 * the title. createIntent writes the topic id, the quoted post id and the name. The title bar
 * formats the name into the reply title, and getFragmentArguments passes both ids to
 * ReplyFragment. Back first asks ReplyFragment whether it holds text and, if it does, shows a
 * confirm dialog; the title-bar cancel button finishes directly.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.ReplyFragment;
import com.fenrivo.quavelia.widget.ChooseDialog;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class ReplyActivity extends FragmentGroupActivity implements View.OnClickListener{
    private static final int REPLY_FRAGMENT_INDEX=0;
    public static final String TOPIC_ID_KEY="Tid";
    /**
     * Holds the id of the quoted post, which is read as 0 when absent.
     */
    public static final String REPQUOTE_KEY="Repquote";
    public static final String REPQUOTE_NAME_KEY="RepquoteName";
    private Button leftButton,rightButton;
    private TextView titleView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
        initTitleBar();
        PushAgent.getInstance(this).onAppStart();
    }

    public void initTitleBar(){
        leftButton=(Button)findViewById(R.id.title_bar_left_btn);
        leftButton.setText(getString(R.string.cancel));
        leftButton.setHeight((int)getResources().getDimension(R.dimen.button_height));
        leftButton.setOnClickListener(this);
        rightButton=(Button)findViewById(R.id.title_bar_right_btn);
        rightButton.setText(getString(R.string.send));
        titleView=(TextView)findViewById(R.id.title_bar_title);
        // The name fills the reply_user_name format string; if the extra is missing, null is
        // passed into the format.
        titleView.setText(getString(R.string.reply_user_name, getIntent().getStringExtra(REPQUOTE_NAME_KEY)));
    }
    @Override
    protected void showDefaultFragment() {
        switchFragment(REPLY_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int position) {
      // The same class is returned for every position.
      return ReplyFragment.class;
    }

    @Override
    protected Bundle getFragmentArguments(int position) {
        // A missing topic id or quoted id defaults to 0.
        return ReplyFragment.createArguments(getIntent().getIntExtra(TOPIC_ID_KEY,0),getIntent().getIntExtra(REPQUOTE_KEY,0));
    }

    @Override
    protected int getFragmentContainerId(int position) {
        return R.id.fragment_stub;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_bar_left_btn:
              finish();
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
  public static Intent createIntent(Context context,int tid,int repquote,String repquoteName){
      Intent intent=new Intent(context,ReplyActivity.class);
      intent.putExtra(TOPIC_ID_KEY,tid);
      intent.putExtra(REPQUOTE_KEY,repquote);
      intent.putExtra(REPQUOTE_NAME_KEY,repquoteName);
      return intent;
  }

    @Override
    public void onBackPressed() {
    // When the current fragment is not a ReplyFragment, this override takes no action on the key
    // press.
    if(currentFragment instanceof ReplyFragment){
      // Ask for confirmation before discarding an unsent reply
      if(((ReplyFragment)currentFragment).hasContent()){
          // The dialog offers OK and cancel, each handled by a listener built with this activity.
          new ChooseDialog.Builder(this).setTitle(R.string.tip).setMessage(R.string.reply_back_tip).addButton(R.string.ok,new ConfirmExitListener(this))
          .addButton(R.string.cancel,new CancelExitListener(this)).create().show();
      }else{
          // With no text to lose, the default back handling runs without a prompt.
          super.onBackPressed();
      }
    }
    }
}
