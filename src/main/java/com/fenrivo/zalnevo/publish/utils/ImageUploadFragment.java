/*
 * Compresses local images on a background thread and then uploads them one by one from the UI
 * thread, reporting each result to the subclass through uploadSuccess or uploadFail. upload reads
 * a stream for each path via getImage, drops paths that give no stream, and posts
 * uploadForNetWork(list, 0) only while the activity is alive. Each network response advances the
 * chain to the next position through an UploadListener, so only one request is in flight at a
 * time. start and stop bracket the whole batch, startUpload and stopUpload bracket each request,
 * and all four are empty here so subclasses may override them.
 */
package com.fenrivo.zalnevo.publish.utils;

import com.fenrivo.utils.ImageUtils;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import com.fenrivo.zalnevo.searchlist.api.UserApiUploadImage;
import com.fenrivo.ownerservice.fragment.BaseProductFragment;
import com.fenrivo.zalnevo.searchlist.utils.StringUtil;
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class ImageUploadFragment extends BaseProductFragment {
	protected void start() {

	}

	protected void stop() {
	}

	protected void startUpload() {
	}

	protected void stopUpload() {
	}

	/**
	 * name is the mName field of the upload response, and path is the local path that was sent.
	 */
	protected abstract void uploadSuccess(String path, String name);

	protected abstract void uploadFail(String path);

	protected void upload(String path) {
		List<String> paths = new ArrayList<String>();
		paths.add(path);
		upload(paths);
	}

	/**
	 * A null or empty list returns before start(), so neither start nor stop runs for it.
	 */
	protected void upload(final List<String> paths) {
		if (paths == null || paths.isEmpty()) {
			return;
		}
		start();
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List<ImagePathEntity> list = new ArrayList<ImagePathEntity>();
				// 从路径中获取流
				for (int i = 0; i < paths.size(); i++) {
					String path = paths.get(i);
					// 获取图片的流
					InputStream is = getImage(path);
					// A path whose stream is null is dropped. If every path fails, list is empty
					// and uploadForNetWork(list, 0) calls stop() at once.
					if (is != null) {
						ImagePathEntity entity = new ImagePathEntity();
						entity.path = path;
						entity.is = is;
						list.add(entity);
					}
				}
				// When the activity is gone or finishing, nothing is posted, so uploadForNetWork
				// and stop() are not reached.
				if (getActivity() != null && !getActivity().isFinishing()) {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							uploadForNetWork(list, 0);
						}
					});
				}
			}
		}).start();

	}

	/**
	 * 顺序上传
	 */
	protected void uploadForNetWork(final List<ImagePathEntity> list, final int pos) {
		// The listener re-enters with pos + 1 from the response callback. For two images, pos 0
		// uploads, its response starts pos 1, and that response calls with pos 2, which reaches
		// stop().
		UploadListener listener = new UploadListener() {
			@Override
			public void listener() {
				uploadForNetWork(list, pos + 1);
			}
		};
		if (pos >= list.size()) {
			stop();
		} else {
			final ImagePathEntity entity = list.get(pos);
			try {
				// The whole stream is read into a byte array just before its own request.
				uploadImage(entity.path, StringUtil.inputStreamToByte(entity.is), listener);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 从路径中获取流
	 */
	protected InputStream getImage(String path) {
		// A null return tells upload to skip this path.
		return ImageUtils.compressImage2(path);
	}

	/**
	 * startUpload runs before each request and stopUpload in its callback. The callback advances
	 * the chain before it reports this image, so the next request is already started when
	 * uploadSuccess or uploadFail runs.
	 */
	protected void uploadImage(final String path, byte[] currentBitmap, final UploadListener listener) {
		startUpload();
		UserApiUploadImage api = new UserApiUploadImage(currentBitmap);
		ZalneVoHttpClient.execute(api, new APIFinishCallback() {
			@Override
			public void OnRemoteApiFinish(FenrivoBasicResponse response) {
				// 这里把转菊花消掉
				if (getActivity() != null && !getActivity().isFinishing()) {
					stopUpload();
					if (listener != null) {
						listener.listener();
					}
					// A status of 0 counts as success, and only then is the response cast to the
					// upload response to read the server name.
					if (response.mStatus == 0) {
						UserApiUploadImage.UserApiUploadImageResponse r = (UserApiUploadImage.UserApiUploadImageResponse) response;
						uploadSuccess(path, r.mName);
					} else {
						uploadFail(path);
					}
				}
			}
		});
	}

	protected interface UploadListener {
		void listener();
	}

	/**
	 * Pairs a local path with the stream read from it, so a result can be reported against its
	 * original path.
	 */
	public class ImagePathEntity {
		// 路径
		String path;
		// 本地流
		InputStream is;
	}
}
