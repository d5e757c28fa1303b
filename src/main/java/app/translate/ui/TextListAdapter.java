/*
 * A RecyclerView adapter with two uses, fixed in kind by the constructor. Kind 0, built from a
 * Context and a list, shows TextItem entries from messages with two row layouts chosen by
 * isTranslated, and grows through addMessage. Kind 1, built with no arguments, shows HistoryEntry
 * rows from source through HistoryViewHolder. For kind 1, source must hold an ArrayList and
 * messages the click listener before the list is shown, because both start null.
 */
package app.translate.ui;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class TextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    /**
     * source is the Context for kind 0 and the history ArrayList for kind 1. messages is the
     * TextItem list for kind 0, and for kind 1 it is the object HistoryViewHolder casts to
     * HistoryItemClickListener.
     */
    public Object source;
    public Object messages;

    public TextListAdapter(Context context, ArrayList arrayList) {
        super();
        this.kind = 0;
        s6.g_2.e("mContext", context);
        this.source = context;
        this.messages = arrayList;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                List list = (List) this.messages;
                // A null message list counts as zero rows, so kind 0 can start without data.
                if (list == null) {
                    return 0;
                }
                s6.g_2.b(list);
                return list.size();
            default:
                return ((ArrayList) this.source).size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        switch (this.kind) {
            case 0:
                List list = (List) this.messages;
                s6.g_2.b(list);
                // Translated items get view type 0 and untranslated ones 1, and onCreateViewHolder
                // inflates a different layout for each.
                return !((TextItem) list.get(i)).isTranslated ? 1 : 0;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.kind) {
            case 0:
                TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
                List list = (List) this.messages;
                s6.g_2.b(list);
                TextItem item = (TextItem) list.get(i);
                TextView textView = textViewHolder.title;
                textView.setVisibility(0);
                textView.setText(item.content);
                return;
            default:
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;
                ArrayList arrayList = (ArrayList) this.source;
                // trimIndent drops the leading blank line and the smallest shared indent. For a
                // one-line source "Hi", "\n            Hi" becomes "Hi". For multi-line text whose
                // later lines are not indented, the added spaces stay.
                historyViewHolder.primaryText.setText(StringsKt.trimIndent("\n            " + ((HistoryEntry) arrayList.get(i)).sourceText));
                historyViewHolder.secondaryText.setText(((HistoryEntry) arrayList.get(i)).translatedText);
                // The label joins the two language names around " --> ", for example "A --> B".
                historyViewHolder.arrowText.setText(((HistoryEntry) arrayList.get(i)).sourceLanguage + " --> " + ((HistoryEntry) arrayList.get(i)).targetLanguage);
                historyViewHolder.subtitleText.setText(((HistoryEntry) arrayList.get(i)).date);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        TextViewHolder textViewHolder;
        switch (this.kind) {
            case 0:
                s6.g_2.e("parent", recyclerView);
                Context context = (Context) this.source;
                // View type 0 and every other type inflate different layouts, but both are wrapped
                // in TextViewHolder.
                if (i == 0) {
                    View inflate = LayoutInflater.from(context).inflate(2131427411, recyclerView, false);
                    s6.g_2.d("inflate(...)", inflate);
                    textViewHolder = new TextViewHolder(inflate);
                } else {
                    View inflate2 = LayoutInflater.from(context).inflate(2131427412, recyclerView, false);
                    s6.g_2.d("inflate(...)", inflate2);
                    textViewHolder = new TextViewHolder(inflate2);
                }
                return textViewHolder;
            default:
                s6.g_2.e("parent", recyclerView);
                // History rows are inflated from the parent's context, not from source. Each
                // holder gets this adapter so its clicks can reach messages.
                View inflate3 = LayoutInflater.from(recyclerView.getContext()).inflate(2131427506, recyclerView, false);
                s6.g_2.d("inflate(...)", inflate3);
                return new HistoryViewHolder(this, inflate3);
        }
    }

    /**
     * Valid only for kind 0, where messages is the TextItem list. It appends and then notifies
     * just the new last index, so existing rows are not rebound.
     */
    public void addMessage(TextItem textItem) {
        List list = (List) this.messages;
        s6.g_2.b(list);
        list.add(textItem);
        notifyItemInserted(list.size() - 1);
    }

    public TextListAdapter() {
        super();
        this.kind = 1;
    }
}
