/*
 * Thread-list item holding two tag lists, a head list and a main list, each set and read as a
 * whole; its item type is fixed at 14.
 */
package bbs.fenrivo.entity;

import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;

import java.util.List;

public class BbsAssistHotTagsEntity extends BbsBasicThreadEntity {
	private List<BbsAssistTagEntity> mHeadList;
	private List<BbsAssistTagEntity> mList;

	public List<BbsAssistTagEntity> getHeadList() {
		return mHeadList;
	}

	/**
	 * Returns the list passed to setTagList, the same instance and not a copy.
	 */
	public List<BbsAssistTagEntity> getTagList() {
		return mList;
	}

	public void setHeadList(List<BbsAssistTagEntity> tagList) {
		this.mHeadList = tagList;
	}

	public void setTagList(List<BbsAssistTagEntity> tagList) {
		this.mList = tagList;
	}

	@Override
	public int getItemType() {
		return 14;
	}

	@Override
	public void setItemType(int itemType) {

	}

}
