/*
 * Binds one row of the translation history list and sends its clicks to the
 * TextHistoryListActivity, which it reads from the adapter's messages field. Tapping the row
 * copies the chosen HistoryEntry's texts, language names and codes into the shared
 * TranslationState fields and then opens TextHistoryActivity. Tapping the icon opens a dialog that
 * cannot be cancelled. A native ad request for the dialog's inflated view starts at the same
 * moment, and the dialog buttons are handled by HistoryDeleteDialogListener and
 * HistoryClearDialogListener.
 */
package app.translate.ui;

import common.TranslationState;

import all.language.translator.hub.hungariantotatartranslator.TextHistoryActivity;
import all.language.translator.hub.hungariantotatartranslator.TextHistoryListActivity;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.H7;
import com.google.android.gms.internal.ads.V8;
import com.google.android.gms.internal.ads.i7_2;
import com.google.android.gms.internal.ads.ix;
import com.google.android.gms.internal.ads.oa;
import com.google.android.gms.internal.ads.qd;
import com.google.android.gms.internal.ads.wd;

import f2.I0_2;
import f2.J0_2;
import f2.X0_2;
import f2.x0_2;
import f2.y0_2;

import java.util.ArrayList;

/**
 * Keeps the row's four text views for TextListAdapter.onBindViewHolder. The icon view is not
 * stored; its only use here is to receive the same click listener as the row.
 */
public final class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextListAdapter adapter;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView subtitleText;
    public final TextView arrowText;

    public HistoryViewHolder(TextListAdapter textListAdapter, View view) {
        super(view);
        this.adapter = textListAdapter;
        View primaryView = view.findViewById(2131231248);
        s6.g_2.d("findViewById(...)", primaryView);
        this.primaryText = (TextView) primaryView;
        View secondaryView = view.findViewById(2131231298);
        s6.g_2.d("findViewById(...)", secondaryView);
        this.secondaryText = (TextView) secondaryView;
        View iconView = view.findViewById(2131230915);
        s6.g_2.d("findViewById(...)", iconView);
        ImageView imageView = (ImageView) iconView;
        View subtitleView = view.findViewById(2131230902);
        s6.g_2.d("findViewById(...)", subtitleView);
        this.subtitleText = (TextView) subtitleView;
        View arrowView = view.findViewById(2131231033);
        s6.g_2.d("findViewById(...)", arrowView);
        this.arrowText = (TextView) arrowView;
        // The whole row and the icon share this holder as their click listener, and onClick tells
        // them apart by view id.
        view.setOnClickListener(this);
        imageView.setOnClickListener(this);
    }

    /**
     * Does nothing while the adapter's messages field is null. The position comes from
     * getAbsoluteAdapterPosition at click time and indexes TranslationState.historyEntries. That
     * shared list must be in the same order as the adapter's source list, or the tap maps to the
     * wrong entry.
     */
    @Override
    public final void onClick(View view) {
        int position;
        s6.g_2.e("view", view);
        HistoryItemClickListener listener = (HistoryItemClickListener) this.adapter.messages;
        if (listener != null) {
            position = getAbsoluteAdapterPosition();
            TextHistoryListActivity textHistoryListActivity = (TextHistoryListActivity) listener;
            // Icon tap: the dialog's title, icon and inflated body are set up first. The native ad
            // request is started before the buttons are added and the dialog is shown.
            if (view.getId() == 2131230915) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(textHistoryListActivity, 2131886080);
                String string = textHistoryListActivity.getResources().getString(2131820628);
                dialogBuilder.setTitle(string);
                dialogBuilder.setIcon(2131165311);
                LayoutInflater layoutInflater = textHistoryListActivity.getLayoutInflater();
                s6.g_2.d("getLayoutInflater(...)", layoutInflater);
                View inflate = layoutInflater.inflate(2131427413, null);
                dialogBuilder.setView(inflate);
                dialogBuilder.setCancelable(false);
                // Both ad containers on the list screen get visibility 8 before the dialog opens.
                // If either field is null, execution ends in throw null, which raises a
                // NullPointerException, and no dialog is shown.
                View view2 = textHistoryListActivity.topAdContainer;
                if (view2 != null) {
                    view2.setVisibility(8);
                    View view3 = textHistoryListActivity.adContainer;
                    if (view3 != null) {
                        view3.setVisibility(8);
                        String string2 = textHistoryListActivity.getResources().getString(2131820574);
                        // The loader builder comes from the f2.p_2.f.b chain, built with the
                        // activity, the ad unit string and a new oa instance.
                        f2.n_2 adClients = f2.p_2.f.b;
                        oa adapterCreator = new oa();
                        adClients.getClass();
                        f2.j loaderCall = new f2.j(adClients, textHistoryListActivity, string2, adapterCreator);
                        f2.F_2 loaderBuilder = (f2.F_2) loaderCall.d(textHistoryListActivity, false);
                        // The dialog's inflated view and the activity are passed to
                        // NativeAdCallback in mode 1. It is registered on the builder as the
                        // native ad listener.
                        NativeAdCallback nativeAdCallback = new NativeAdCallback(inflate, textHistoryListActivity, 1);
                        try {
                            loaderBuilder.p0(new V8(nativeAdCallback, 1));
                        } catch (RemoteException e) {
                            wd.h("Failed to add google native ad listener", e);
                        }
                        Y1.c_2 adLoader = null;
                        try {
                            adLoader = new Y1.c_2(textHistoryListActivity, loaderBuilder.b());
                        } catch (RemoteException e) {
                            wd.e("Failed to build AdLoader.", e);
                            adLoader = new Y1.c_2(textHistoryListActivity, new I0_2(new J0_2()));
                        }
                        x0_2 requestBuilder = new x0_2();
                        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
                        y0_2 requestData = new y0_2(requestBuilder);
                        Context context = adLoader.a;
                        i7_2.a(context);
                        // When both flags, read through H7.c and i7_2.K9, are true, the load is
                        // handed to qd.b.execute. Otherwise U2 is called on this thread, and a
                        // RemoteException from it is only logged.
                        if (((Boolean) H7.c.s()).booleanValue() && ((Boolean) f2.r_2.d.c.a(i7_2.K9)).booleanValue()) {
                            qd.b.execute(new ix(adLoader, 29, requestData));
                        } else {
                            try {
                                adLoader.b.U2(X0_2.a(context, requestData));
                            } catch (RemoteException e) {
                                wd.e("Failed to load ad.", e);
                            }
                        }
                        // The positive button's listener gets the clicked position. The negative
                        // button's listener is built with the fixed value 2.
                        String string3 = textHistoryListActivity.getResources().getString(2131820630);
                        HistoryDeleteDialogListener historyDeleteDialogListener = new HistoryDeleteDialogListener(textHistoryListActivity, position);
                        dialogBuilder.setPositiveButton(string3, historyDeleteDialogListener);
                        String string4 = textHistoryListActivity.getResources().getString(2131820629);
                        HistoryClearDialogListener historyClearDialogListener = new HistoryClearDialogListener(textHistoryListActivity, 2);
                        dialogBuilder.setNegativeButton(string4, historyClearDialogListener);
                        dialogBuilder.create().show();
                        return;
                    }
                    s6.g_2.i("adviewcontainer");
                    throw null;
                }
                s6.g_2.i("adtopviewcontainer");
                throw null;
            }
            // Row tap: six fields of the entry at this position are copied into TranslationState.
            // Each one re-reads the shared list and null-checks the value before
            // TextHistoryActivity is started.
            ArrayList arrayList = TranslationState.historyEntries;
            s6.g_2.b(arrayList);
            String str = ((HistoryEntry) arrayList.get(position)).sourceText;
            s6.g_2.b(str);
            TranslationState.sourceText = str;
            ArrayList arrayList2 = TranslationState.historyEntries;
            s6.g_2.b(arrayList2);
            String str2 = ((HistoryEntry) arrayList2.get(position)).translatedText;
            s6.g_2.b(str2);
            TranslationState.targetText = str2;
            ArrayList arrayList3 = TranslationState.historyEntries;
            s6.g_2.b(arrayList3);
            String str3 = ((HistoryEntry) arrayList3.get(position)).sourceLanguage;
            s6.g_2.b(str3);
            TranslationState.sourceLanguageName = str3;
            ArrayList arrayList4 = TranslationState.historyEntries;
            s6.g_2.b(arrayList4);
            String str4 = ((HistoryEntry) arrayList4.get(position)).targetLanguage;
            s6.g_2.b(str4);
            TranslationState.targetLanguageName = str4;
            ArrayList arrayList5 = TranslationState.historyEntries;
            s6.g_2.b(arrayList5);
            String str5 = ((HistoryEntry) arrayList5.get(position)).sourceLanguageCode;
            s6.g_2.b(str5);
            TranslationState.sourceLanguageCode = str5;
            ArrayList arrayList6 = TranslationState.historyEntries;
            s6.g_2.b(arrayList6);
            String str6 = ((HistoryEntry) arrayList6.get(position)).targetLanguageCode;
            s6.g_2.b(str6);
            TranslationState.targetLanguageCode = str6;
            Intent intent = new Intent(textHistoryListActivity, TextHistoryActivity.class);
            intent.setFlags(67108864);
            textHistoryListActivity.startActivity(intent);
            // showAdIfDue runs after startActivity has been called.
            textHistoryListActivity.showAdIfDue();
        }
    }
}
