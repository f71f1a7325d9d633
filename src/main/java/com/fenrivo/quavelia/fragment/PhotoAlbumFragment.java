/*
 * Lists the device's photo albums by grouping the external media store's images by bucket display
 * name. onCreateView sets the content resolver and an empty albums list, then starts
 * AlbumLoadTask. The task's background query fills that list and its onPostExecute hands it to an
 * AlbumAdapter on the UI thread. Each album holds its photos together with the path of its
 * first-seen image, which is used as the album's cover.
 */
package com.fenrivo.quavelia.fragment;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore.Images.Media;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.AlbumAdapter;
import com.fenrivo.quavelia.model.entity.AlbumInfo;
import com.fenrivo.quavelia.model.entity.PhotoInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoAlbumFragment extends Fragment {
	private ListView albumList;
	private ContentResolver resolver;
	/**
	 * Filled on the background thread and read in onPostExecute after the query finishes.
	 */
	private List<AlbumInfo> albums;
	AlbumAdapter albumAdapter;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
		View contentView = inflater.inflate(R.layout.fragment_photo_album, null);
		initViews(contentView);
		// Both fields must be set before execute(), because doInBackground reads resolver and adds
		// to albums.
		resolver = getActivity().getContentResolver();
		albums = new ArrayList<AlbumInfo>();
		new AlbumLoadTask().execute();
		return contentView;
	}
	
	private void initViews(View contentView){
		albumList = (ListView) contentView.findViewById(R.id.listview);
		albumList.setOnItemClickListener(new AlbumItemClickListener(this));
	}
	
	private class AlbumLoadTask extends AsyncTask<Void, Void, Object> {

		@Override
		protected Object doInBackground(Void... params) {
			return queryAlbums(params);
		}
		
		protected Object queryAlbums(Void... params) {
			@SuppressWarnings("deprecation")
			Cursor cursor = resolver.query(Media.EXTERNAL_CONTENT_URI, null, null, null, Media.DATE_MODIFIED + " DESC");
			// Finds an album by bucket name, while albums keeps the order in which buckets were
			// first seen.
			Map<String, AlbumInfo> abMap = new HashMap<String, AlbumInfo>();
			if(cursor!=null&&cursor.moveToFirst()){
				do {
					int image_id = cursor.getInt(cursor.getColumnIndex(Media._ID));
					String path_absolute = cursor.getString(cursor.getColumnIndex(Media.DATA));
					String name_album = cursor.getString(cursor.getColumnIndex(Media.BUCKET_DISPLAY_NAME));
					PhotoInfo photo = null;
					List<PhotoInfo> list = new ArrayList<PhotoInfo>();
					// For example, rows in buckets A, B, A give albums [A with 2 photos, B with
					// 1].
					if (abMap.containsKey(name_album)) {
						// Removing the album and putting it back, and setting it at its own index,
						// all act on the same object; the photo append is the real change.
						AlbumInfo album = abMap.remove(name_album);
						int nIndex = 0;
						if (albums.contains(album)) {
							nIndex = albums.indexOf(album);
						}
						photo = new PhotoInfo();
						photo.setImage_id(image_id);
						photo.setPath_file("file://" + path_absolute);
						photo.setPath_absolute(path_absolute);
						album.getList().add(photo);
						albums.set(nIndex, album);
						abMap.put(name_album, album);
					} else {
						AlbumInfo album = new AlbumInfo();
						list.clear();
						photo = new PhotoInfo();
						photo.setImage_id(image_id);
						photo.setPath_file("file://" + path_absolute);
						photo.setPath_absolute(path_absolute);
						list.add(photo);
						album.setImage_id(image_id);
						album.setPath_file("file://" + path_absolute);
						album.setPath_absolute(path_absolute);
						album.setName_album(name_album);
						album.setList(list);
						albums.add(album);
						abMap.put(name_album, album);
					}
					
				} while (cursor.moveToNext());
			}
			if (cursor != null) {
				cursor.close();
			}
			// The result is carried by the albums field, not by the return value.
			return null;
		}
		
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// The fragment may be detached before the query ends; then there is no activity and no
			// adapter is built.
			if(getActivity()!=null){
				albumAdapter = new AlbumAdapter(getActivity(),albums);
				albumList.setAdapter(albumAdapter);
			}	
		}

	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}
	
	/**
	 * Returns an empty Bundle because this fragment reads no arguments.
	 */
	public static Bundle newInstance() {
		return new Bundle();
	}

}
