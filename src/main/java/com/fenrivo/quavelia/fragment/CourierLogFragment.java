/*
 * Shows a courier's log entries for the current date in a pull-to-refresh list, under a header
 * with the courier's name and id. The three values come from the arguments made by newArguments.
 * Shortly after creation the list is put into its refreshing state, whose listener calls loadLogs,
 * and each successful response replaces the adapter with a new one.
 */
package com.fenrivo.quavelia.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.CourierAdapter;
import com.fenrivo.quavelia.api.CourierLogRequest;
import com.fenrivo.quavelia.model.CourierLogResponse;
import com.fenrivo.quavelia.model.entity.CourierEntity;
import com.fenrivo.quavelia.utils.ResponseParser;
import com.fenrivo.cehomesdk.network.AbstractRemoteCallException;
import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.cehomesdk.network.BaseRecord;
import com.fenrivo.cehomesdk.network.IApiTaskCallback;
import com.fenrivo.cehomesdk.network.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshListView;
import com.fenrivo.cehomesdk.util.DateUtils;

import java.util.List;

public class CourierLogFragment extends Fragment {
  PullToRefreshListView pullRefreshList;
  private ListView listView;
  private TextView courierNameView;
  private TextView courierIdView;
  private String courierName;
  private String courierId;
    /**
     * Sent with the request together with the id; only courierName is displayed.
     */
    private String courierSimpleName;

  @Override
  @androidx.annotation.Nullable
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_courier_log, null);
    courierName = getArguments().getString("CourierName");
    courierId = getArguments().getString("CourierId");
      courierSimpleName = getArguments().getString("CourierSimpleName");
    initView(view);
    // Nothing calls the first load directly: 500 ms after the view is made, setRefreshing starts
    // the refresh listener, which calls loadLogs.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        pullRefreshList.setRefreshing();
      }
    }, 500);
    return view;
  }

  private void initView(View view) {
    pullRefreshList = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
    pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    listView = pullRefreshList.getRefreshableView();
    listView.setDivider(null);
    pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
      @Override
      public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        loadLogs();
      }
    });
    courierNameView = (TextView) view.findViewById(R.id.tv_courier_name);
    courierNameView.setText(courierName);
    courierIdView = (TextView) view.findViewById(R.id.tv_courier_id);
    // The id is passed as the format argument of courier_id_format.
    courierIdView.setText(getString(R.string.courier_id_format, courierId));
  }

  private void loadLogs() {
    // Always asks for today's date as DateUtils.getCurrentDate gives it, so a new pull reloads the
    // same day.
    CourierLogRequest request = new CourierLogRequest(DateUtils.getCurrentDate(), courierSimpleName, courierId);
    new ApiTask(request, new IApiTaskCallback<String>() {
      @Override
      public void onFailure(BaseRecord baseClientRequest, AbstractRemoteCallException exception) {
        // The answer can come after the screen is closed, when getActivity() is null.
        if (getActivity() == null) {
          return;
        }
        getActivity().runOnUiThread(new Runnable() {
          @Override
          public void run() {
            pullRefreshList.onRefreshComplete();
          }
        });
      }

      @Override
      public void onSuccess(String s) {
        // A detached fragment drops the answer before parsing it.
        if (getActivity() == null) {
          return;
        }
        CourierLogResponse response = ResponseParser.parse(s, CourierLogResponse.class);
        // A failed or empty result leaves the current list as it is; the refresh indicator still
        // stops below.
        if (response.isOK() && response.getResult() != null) {
          final List<CourierEntity> entities = CourierEntity.parse(response.getResult());
          getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
              showCouriers(entities);
            }
          });
        }
        getActivity().runOnUiThread(new Runnable() {
          @Override
          public void run() {
            pullRefreshList.onRefreshComplete();
          }
        });
      }
    });
    RequestExecutor.execute(request);
  }

  /**
   * Sets a new adapter on each load instead of updating one list.
   */
  private void showCouriers(List<CourierEntity> entities) {
    listView.setAdapter(new CourierAdapter(getActivity(), entities));
  }

    /**
     * The keys must match the ones read in onCreateView.
     */
    public static Bundle newArguments(String courierName, String courierSimpleName, String courierId) {
    Bundle bundle = new Bundle();
    bundle.putString("CourierName", courierName);
        bundle.putString("CourierSimpleName", courierSimpleName);
    bundle.putString("CourierId", courierId);
    return bundle;
  }
}
