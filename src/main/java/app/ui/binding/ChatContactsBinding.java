/*
 * Binds the chat-contacts layout. inflate builds the view tree, and bind finds the list, the
 * toolbar, the no-contacts text and an included search bar by id, then hands them to the
 * constructor. The search bar is kept as its own SearchBarBinding rather than a raw view, so its
 * inner views are reached through commonSearch. A missing id aborts binding with a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * View binding class for the activity_chat_contacts.xml layout.
 * Provides access to the views with IDs in the layout.
 */
public final class ChatContactsBinding implements ViewBinding {
    
    @NonNull
    public final LinearLayout root;
    
    /**
     * A nested binding built from the included search-bar view. The views inside that include are
     * reached through this object's fields, not through fields of this class.
     */
    @NonNull
    public final SearchBarBinding commonSearch;
    
    @NonNull
    public final RecyclerView rvChatContacts;
    
    @NonNull
    public final Toolbar toolbar;
    
    @NonNull
    public final TextView tvNoContacts;
    
    public ChatContactsBinding(
            @NonNull LinearLayout root,
            @NonNull SearchBarBinding commonSearch,
            @NonNull RecyclerView rvChatContacts,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvNoContacts) {
        this.root = root;
        this.commonSearch = commonSearch;
        this.rvChatContacts = rvChatContacts;
        this.toolbar = toolbar;
        this.tvNoContacts = tvNoContacts;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static ChatContactsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent. No container supplies layout params and nothing is attached, so
        // the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ChatContactsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the returned view is the layout root and not the parent. The
        // manual addView below keeps bind working on that root in both cases.
        View root = inflater.inflate(R.layout.activity_chat_contacts, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ChatContactsBinding bind(@NonNull View view) {
        int id;
        
        // common_search
        id = R.id.common_search;
        // Found as a plain View, because only the include's root is needed here to build the
        // nested binding.
        View commonSearchView = ViewBindings.findChildViewById(view, id);
        if (commonSearchView == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        // Only the include's root view is passed on, so the nested binding is built from that
        // subtree rather than the whole screen.
        SearchBarBinding commonSearch = SearchBarBinding.bind(commonSearchView);
        
        // rv_chat_contacts
        id = R.id.rv_chat_contacts;
        RecyclerView rvChatContacts = ViewBindings.findChildViewById(view, id);
        if (rvChatContacts == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // toolbar
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // tv_no_contacts
        id = R.id.tv_no_contacts;
        TextView tvNoContacts = ViewBindings.findChildViewById(view, id);
        if (tvNoContacts == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // The cast requires the layout's root element to be a LinearLayout. A wrong root type
        // fails with ClassCastException, and only after every lookup has succeeded.
        return new ChatContactsBinding(
                (LinearLayout) view,
                commonSearch,
                rvChatContacts,
                toolbar,
                tvNoContacts);
    }
}
