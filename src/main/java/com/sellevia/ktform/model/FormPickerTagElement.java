package com.sellevia.ktform.model;

import com.sellevia.ktform.helper.BaseTag;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Tags picked from tagOptions, at most maxSelectedCount of them; the value is the set of picked tag
 * ids, each tag shown in tagLayoutRes (a TextView layout) when given.
 */
public class FormPickerTagElement extends BaseFormElement<Set<Long>> {
    private int maxSelectedCount = 1;
    private Set<Long> selectedIdList = new LinkedHashSet<>();
    private List<BaseTag> tagOptions = new ArrayList<>();
    private Integer tagLayoutRes;

    public FormPickerTagElement() {
        this(-1);
    }

    public FormPickerTagElement(int tag) {
        super(tag);
    }

    public int getMaxSelectedCount() {
        return maxSelectedCount;
    }

    public void setMaxSelectedCount(int maxSelectedCount) {
        this.maxSelectedCount = maxSelectedCount;
    }

    public Set<Long> getSelectedIdList() {
        return selectedIdList;
    }

    /** The picked ids; ids no option has are kept out. */
    public void setSelectedIdList(Set<Long> ids) {
        Set<Long> picked = new LinkedHashSet<>();
        for (BaseTag option : tagOptions) {
            if (ids.contains(option.getTagId()) && picked.size() < maxSelectedCount) {
                picked.add(option.getTagId());
            }
        }
        selectedIdList = tagOptions.isEmpty() ? new LinkedHashSet<>(ids) : picked;
        setValue(selectedIdList);
    }

    public List<BaseTag> getTagOptions() {
        return tagOptions;
    }

    public void setTagOptions(List<BaseTag> tagOptions) {
        this.tagOptions = tagOptions;
        setSelectedIdList(selectedIdList);
    }

    public Integer getTagLayoutRes() {
        return tagLayoutRes;
    }

    public void setTagLayoutRes(Integer tagLayoutRes) {
        this.tagLayoutRes = tagLayoutRes;
    }

    @Override
    public void clear() {
        selectedIdList = new LinkedHashSet<>();
        setValue(selectedIdList);
    }

    @Override
    public boolean isValid() {
        return !getRequired() || (getValue() != null && !getValue().isEmpty());
    }

    /** The picked ids joined by commas, as the drafts box keeps them. */
    @Override
    public String toString() {
        StringBuilder ids = new StringBuilder();
        if (getValue() != null) {
            for (Long id : getValue()) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(id);
            }
        }
        return ids.toString();
    }
}
