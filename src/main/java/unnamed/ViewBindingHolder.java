/*
 * Holds a root view group and up to ten views in public final fields, filled by one of three
 * constructors. The six-argument form keeps the four generic slots and no options, and bind looks
 * up the panel views by id under a given view. The editable-row form also fills the typed fields.
 * Fields a constructor does not cover are null, so readers must check the ones their layout lacks.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galvenix.purchaseordermaker.pogenerator.R;

/**
 * A merged binding of a root and four views read back positionally (first..fourth): the about
 * screen builds it as (root, toolbar binding, policy text, terms text, version text, kind);
 * {@link #bind(View)} binds an included panel: the empty-list panel (include_empty_state: first =
 * the panel, second = its icon, third = its title, fourth = its description) or the report share
 * card (include_card_share_report: optionOne..optionFour = send, print, download, share).
 */
public class ViewBindingHolder {
    public final int kind;
    public final ViewGroup root;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final View optionOne;
    public final View optionTwo;
    public final View optionThree;
    public final View optionFour;
    /** An editable row: its shown text layout, its edit layout and the input field. */
    public final LinearLayout displayLayout;
    public final LinearLayout editLayout;
    public final EditText inputField;

    public ViewBindingHolder(ViewGroup root, Object first, Object second, Object third, Object fourth, int kind) {
        this(kind, root, first, second, third, fourth, null, null, null, null);
    }

    /**
     * Protected, so only bind and subclasses set the option views; the editable-row fields are
     * always null here.
     */
    protected ViewBindingHolder(int kind, ViewGroup root, Object first, Object second, Object third, Object fourth,
                                View optionOne, View optionTwo, View optionThree, View optionFour) {
        this.kind = kind;
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.displayLayout = null;
        this.editLayout = null;
        this.inputField = null;
    }

    /** An editable row: root, its display layout, its edit layout and its input field. */
    public ViewBindingHolder(ViewGroup root, LinearLayout displayLayout, LinearLayout editLayout, EditText inputField) {
        // The editable row's views are stored twice, in the generic slots first to third and in
        // the typed fields, so code reading either gets the same views; kind is 0.
        this.kind = 0;
        this.root = root;
        this.first = displayLayout;
        this.second = editLayout;
        this.third = inputField;
        this.fourth = null;
        this.optionOne = null;
        this.optionTwo = null;
        this.optionThree = null;
        this.optionFour = null;
        this.displayLayout = displayLayout;
        this.editLayout = editLayout;
        this.inputField = inputField;
    }

    /**
     * Binds an included panel whose root is view: the empty-list panel or the share card (the
     * views a panel lacks stay null).
     */
    public static ViewBindingHolder bind(View view) {
        // root is null when view is not a group, while first is always the view itself. Each
        // findViewById returns null when the id is absent, so a share card leaves the empty-panel
        // slots null, and the reverse.
        return new ViewBindingHolder(0, view instanceof ViewGroup ? (ViewGroup) view : null, view,
                view.findViewById(R.id.ivEmptyIcon), view.findViewById(R.id.tvEmptyTitle),
                view.findViewById(R.id.tvEmptyDescription),
                view.findViewById(R.id.optionOne), view.findViewById(R.id.optionTwo),
                view.findViewById(R.id.optionThree), view.findViewById(R.id.optionFour));
    }

    public final ViewGroup getRoot() {
        return this.root;
    }
}
