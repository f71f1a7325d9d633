/*
 * Lets the user choose car stickers and quantities, then sends the choices to
 * MailingAddressActivity. Stickers load on a background thread through LoadStickersThread, and
 * fetchStickers requests them from the server with StickerCallback. showStickers installs a
 * StickerListAdapter that gets this fragment as its StickerCountListener, and onApplyCountChanged
 * redraws the count label. Tapping next collects every sticker flagged "T" with a positive count
 * into a parcelable list; if none qualify, a toast is shown and the screen stays.
 */
package com.fenrivo.quavelia.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.MailingAddressActivity;
import com.fenrivo.quavelia.adapter.StickerListAdapter;
import com.fenrivo.quavelia.api.StickerListRequest;
import com.fenrivo.quavelia.model.entity.CarStickerSelectedEntity;
import com.fenrivo.quavelia.utils.ListViewUtils;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.cehomesdk.net.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshScrollView;
import com.fenrivo.teibaobeibbs.dao.StickerEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 申请车贴的选择车型的页面
 *
 * 
 */
public class ChooseTheCarFragment extends Fragment implements View.OnClickListener,
        com.fenrivo.quavelia.adapter.StickerListAdapter.StickerCountListener
{
    /**
     * Extra key under which submitSelection passes the chosen stickers to MailingAddressActivity.
     */
    public static final String EXTRA_SELECTED_STICKERS = "SelectSticker";
    private ListView stickerList;
    private TextView applyCountView;
    PullToRefreshScrollView refreshScroll;
    private Button nextButton;
    /**
     * Null until showStickers runs; submitSelection then finds nothing and shows the not-selected
     * toast.
     */
    private List<StickerEntity> stickers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_choose_the_car, null);
        initViews(view);
        loadStickersAsync();
        return view;
    }

    private void initViews(View view)
    {
        refreshScroll = (PullToRefreshScrollView) view.findViewById(R.id.pull_refresh_scrollview);
        stickerList = (ListView) view.findViewById(R.id.pull_refresh_list);
        applyCountView = (TextView) view.findViewById(R.id.choose_car_tv_apply_num);
        // The label starts at 15 until onApplyCountChanged supplies another count.
        showApplyCount(15);
        nextButton = (Button) view.findViewById(R.id.btn_choose_car_next);
        nextButton.setOnClickListener(this);
        // Mode.BOTH allows pulling from both the top and the bottom, and StickerRefreshListener
        // handles both.
        refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScroll.setOnRefreshListener(new StickerRefreshListener(this));
    }

    private void showApplyCount(int count)
    {
        ForegroundColorSpan color = new ForegroundColorSpan(getResources().getColor(R.color.apply_car_sticker_num));
        // The text is resource prefix + count + resource suffix, and the span offsets count back
        // from the end, so they land on the digits only when the suffix is one character.
        SpannableStringBuilder ssb = new SpannableStringBuilder(
                getResources().getString(R.string.choose_the_car_apply_num) + count
                + getResources().getString(R.string.choose_the_car_apply_page));
        if (Integer.toString(count).length() == 2)
        {
            ssb.setSpan(color, ssb.length() - 3, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new RelativeSizeSpan(2.5f), ssb.length() - 3, ssb.length() - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), ssb.length() - 3, ssb.length() - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        else
        {
            // Any other digit count uses a two-character window; for example, 5 colors the digit
            // and the final character and enlarges only the digit.
            ssb.setSpan(color, ssb.length() - 2, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new RelativeSizeSpan(2.5f), ssb.length() - 2, ssb.length() - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), ssb.length() - 2, ssb.length() - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        applyCountView.setText(ssb);
    }

    final void fetchStickers()
    {
        StickerListRequest req = new StickerListRequest();
        new ApiTask(req, new StickerCallback(this));
        RequestExecutor.execute(req);
    }

    private void loadStickersAsync()
    {
        new Thread(new LoadStickersThread(this)).start();
    }

    final void showStickers(List<StickerEntity> stickers)
    {
        this.stickers = stickers;
        stickerList.setAdapter(new StickerListAdapter(getActivity(), this.stickers, this));
        // Runs after setAdapter, because the list height is worked out from the adapter's rows.
        ListViewUtils.setListViewHeightBasedOnChildren(stickerList);

    }

    public static Bundle newArguments()
    {
        return new Bundle();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_choose_car_next:
                submitSelection();
                break;
            default:
                break;
        }
    }

    private void submitSelection()
    {
        ArrayList<CarStickerSelectedEntity> carStickerList = new ArrayList<CarStickerSelectedEntity>();
        // The null check in the loop condition makes a missing list behave like an empty
        // selection.
        for (int i = 0; stickers != null && i < stickers.size(); i++)
        {
            StickerEntity sticker = stickers.get(i);
            // Only a flag of exactly "T" with a count above 0 is taken; empty flags and other
            // values are skipped.
            if (!TextUtils.isEmpty(sticker.getFlag()) && sticker.getFlag().equals("T") && sticker.getCount() > 0)
            {
                CarStickerSelectedEntity carStickerSelectedEntity = new CarStickerSelectedEntity(sticker.getCount(), sticker.getSid().intValue(), sticker.getPic(), sticker.getName());
                carStickerList.add(carStickerSelectedEntity);
            }
        }
        if (carStickerList == null || carStickerList.isEmpty())
        {
            Toast.makeText(getActivity(), getResources().getString(R.string.apply_car_sticker_not_select),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = MailingAddressActivity.createIntent(getActivity());
        // The selections go as a parcelable ArrayList, and this activity is finished once the
        // address screen has been started.
        intent.putParcelableArrayListExtra(EXTRA_SELECTED_STICKERS, carStickerList);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onApplyCountChanged(int count)
    {
        // Called by StickerListAdapter through StickerCountListener to rebuild the spanned label
        // with the new count.
        showApplyCount(count);
    }

}
