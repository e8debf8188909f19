// Stand-in for com.baoyz.actionsheet (ActionSheet), which no reachable registry serves: the
// builder calls the app makes, shown as a list dialog of the other-button titles with the
// cancel title as its cancel button.
package com.baoyz.actionsheet;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Context;

public class ActionSheet {

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    private boolean isCancel = true;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        // The fragment manager argument is ignored in this stub, which shows an AlertDialog built
        // from the context, unlike the library, whose ActionSheet is a fragment shown through that
        // fragment manager.
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String cancelButtonTitle;
        private String[] otherButtonTitles = new String[0];
        private boolean cancelableOnTouchOutside;
        private ActionSheetListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelButtonTitle(String title) {
            cancelButtonTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            otherButtonTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheet show() {
            ActionSheet actionSheet = new ActionSheet();
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setItems(otherButtonTitles, (d, which) -> {
                        actionSheet.isCancel = false;
                        if (listener != null) {
                            listener.onOtherButtonClick(actionSheet, which);
                        }
                    })
                    .setNegativeButton(cancelButtonTitle, null)
                    .setOnDismissListener(d -> {
                        if (listener != null) {
                            listener.onDismiss(actionSheet, actionSheet.isCancel);
                        }
                    })
                    .create();
            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            dialog.show();
            return actionSheet;
        }
    }
}
