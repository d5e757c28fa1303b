// Stand-in for androidx's soft-keyboard controller on API 30: the view or the insets controller it works through.
package views;

import android.view.View;
import android.view.WindowInsetsController;

public class ViewHolder {
    public View view;
    public WindowInsetsController controller;

    public ViewHolder(View view, int kind) {
        this.view = view;
    }
}
