/*
 * Radio-group listener for EssentialPostsActivity's post-type buttons. It turns the checked id
 * into a type key, then passes the checked view and that key to the activity in a fixed order.
 */
package com.fenrivo.quavelia.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.fenrivo.quavelia.R;

/**
 * 选了机型（全部、挖掘机、装载机、其他）：记下这一页选的，指示条移过去，这一页按它重新列。
 */
class TypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final EssentialPostsActivity activity;

    TypeCheckListener(EssentialPostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked view is looked up inside the group and passed to the first two activity
        // calls.
        View view = group.findViewById(checkedId);
        String type;
        if (checkedId == R.id.rb_type_excavator) {
            type = "excavator";
        } else if (checkedId == R.id.rb_type_wheel_loade) {
            type = "loader";
        } else if (checkedId == R.id.rb_type_other) {
            type = "other";
        } else {
            // Any id other than the three named ones, including the all button, gives "all".
            type = "all";
        }
        // The view is remembered and the indicator moved before the type is applied.
        activity.rememberPageView(view);
        activity.moveIndicatorTo(view);
        activity.applyPostType(type);
    }
}
