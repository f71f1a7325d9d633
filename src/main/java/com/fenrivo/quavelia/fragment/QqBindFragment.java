/*
 * Login form that binds a QQ account, with the open id taken from the arguments. The bind button
 * checks that user name and password are non-empty, shows a progress dialog, and sends a
 * LoginRequest carrying name, password and open id. QqBindResultCallback handles the reply and
 * closes the dialog through hideLoading.
 */
package com.fenrivo.quavelia.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.cehomesdk.net.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.api.LoginRequest;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 绑定QQ：用已有的账号和密码登录，QQ 的 open id（参数 OpenId）随登录请求一起发出，登录成功即绑定。
 */
public class QqBindFragment extends Fragment implements View.OnClickListener {
    private EditText userNameInput;
    private EditText passwordInput;
    /**
     * Read from the arguments under "OpenId" and sent as is; null when the bundle lacks that key.
     */
    private String openId;
    private FenrivoProgressiveDialog loadingDialog;

    /**
     * The key must match the one read in onCreateView.
     */
    public static Bundle createArguments(String openId) {
        Bundle bundle = new Bundle();
        bundle.putString("OpenId", openId);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qq_bind, null);
        openId = getArguments().getString("OpenId");
        userNameInput = (EditText) view.findViewById(R.id.et_bind_user_name);
        passwordInput = (EditText) view.findViewById(R.id.et_bind_passwd);
        // Sets the password field to sans-serif so it is not drawn in the monospace face Android
        // uses for password input.
        passwordInput.setTypeface(Typeface.SANS_SERIF);
        view.findViewById(R.id.btn_bind_qq).setOnClickListener(this);
        loadingDialog = new FenrivoProgressiveDialog(getActivity());
        return view;
    }

    @Override
    public void onClick(View v) {
        // The name is checked first, so with both fields empty only the name hint shows; there is
        // no trimming, so spaces count as input.
        String name = userNameInput.getText().toString();
        if (TextUtils.isEmpty(name)) {
            MyToast.makeText(getActivity(), R.string.login_page_not_user_name, Toast.LENGTH_SHORT).show();
            return;
        }
        String pwd = passwordInput.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            MyToast.makeText(getActivity(), R.string.login_page_not_user_pwd, Toast.LENGTH_SHORT).show();
            return;
        }
        // Shown before sending; hideLoading, called from the result callback, is what closes it.
        loadingDialog.show();
        LoginRequest request = new LoginRequest(name, pwd, openId);
        // The ApiTask pairs the request with QqBindResultCallback before execute sends it.
        new ApiTask(request, new QqBindResultCallback(this));
        RequestExecutor.execute(request);
    }

    /**
     * The null check covers a call made before onCreateView created the dialog.
     */
    final void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
