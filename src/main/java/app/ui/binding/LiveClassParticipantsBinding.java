/*
 * Binds the live-class participants layout through data binding. A static table gives each of
 * twenty-one view ids a slot, ViewDataBinding.mapBindings fills a 22-slot array with the root in
 * slot 0, and the constructor hands the slots to the superclass in its parameter order.
 * pendingFlags tracks whether a rebind is due: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it, each under the instance lock. No
 * bound expressions are evaluated; the view model is only stored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;

import com.vanniktech.emoji.EmojiEditText;

import app.hms.viewmodel.RoomParticipantsViewModel;

/**
 * A data binding for the live class participants layout.
 */
public class LiveClassParticipantsBinding
extends EmojiChatBinding
{
	public static final ViewDataBinding.IncludedLayouts includedLayouts;

	/**
	 * Slot numbers must stay in step with the bindings indexes read in the constructor. For
	 * example, etSearch maps to 13, and bindings[13] is the value cast to EmojiEditText.
	 */
	public static final android.util.SparseIntArray viewsIdMap;

	public final ConstraintLayout root;

	/**
	 * Starts at -1, but the constructor's invalidateAll sets it to 2 before the instance is
	 * returned. Zero means nothing is pending.
	 */
	public long pendingFlags = -1L;

	static
	{
		includedLayouts = null;
		viewsIdMap = new android.util.SparseIntArray();
		viewsIdMap.put(R.id.clHeader, 1);
		viewsIdMap.put(R.id.ivOptionMenu, 2);
		viewsIdMap.put(R.id.tvOptionMenuName, 3);
		viewsIdMap.put(R.id.view3, 4);
		viewsIdMap.put(R.id.llLivePersonTabs, 5);
		viewsIdMap.put(R.id.llPurchasedList, 6);
		viewsIdMap.put(R.id.tvPurchasedTitle, 7);
		viewsIdMap.put(R.id.viewPurchased, 8);
		viewsIdMap.put(R.id.llDemoList, 9);
		viewsIdMap.put(R.id.tvDemoTitle, 10);
		viewsIdMap.put(R.id.viewDemo, 11);
		viewsIdMap.put(R.id.clSearch, 12);
		viewsIdMap.put(R.id.etSearch, 13);
		viewsIdMap.put(R.id.ivClearSearchText, 14);
		viewsIdMap.put(R.id.rvParticipants, 15);
		viewsIdMap.put(R.id.llNoSearchResult, 16);
		viewsIdMap.put(R.id.tvLiveClassEmptyOnSearch, 17);
		viewsIdMap.put(R.id.tvLiveClassEmptyOnSearchDesc, 18);
		viewsIdMap.put(R.id.liveClassEmptyChatLayout, 19);
		viewsIdMap.put(R.id.ivLiveClassEmptyChat, 20);
		viewsIdMap.put(R.id.tvLiveClassEmptyChat, 21);
	}

	public LiveClassParticipantsBinding(DataBindingComponent bindingComponent, View root)
	{
		// 22 is the slot count: the root in slot 0 plus the twenty-one mapped views in slots 1 to
		// 21.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, viewsIdMap));
	}

	public LiveClassParticipantsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 0
			, (ConstraintLayout) bindings[1]
			, (ConstraintLayout) bindings[12]
			, (EmojiEditText) bindings[13]
			, (ImageView) bindings[14]
			, (ImageView) bindings[20]
			, (ImageView) bindings[2]
			, (ConstraintLayout) bindings[19]
			, (LinearLayout) bindings[9]
			, (LinearLayout) bindings[5]
			, (LinearLayout) bindings[16]
			, (LinearLayout) bindings[6]
			, (RecyclerView) bindings[15]
			, (TextView) bindings[10]
			, (TextView) bindings[21]
			, (TextView) bindings[17]
			, (TextView) bindings[18]
			, (TextView) bindings[3]
			, (TextView) bindings[7]
			, (View) bindings[4]
			, (View) bindings[11]
			, (View) bindings[8]
		);
		// Slot 0 holds the root. Its tag is cleared, then setRootTag marks the root with this
		// binding.
		this.root = (ConstraintLayout) bindings[0];
		this.root.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setViewModel(RoomParticipantsViewModel Model)
	{
		// Only stores the model. pendingFlags is left unchanged and no rebind is requested.
		this.viewModel = Model;
	}

	@Override
	public void executeBindings()
	{
		synchronized (this)
		{
			// Clearing under the lock keeps hasPendingBindings consistent with a concurrent
			// invalidateAll.
			this.pendingFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			return this.pendingFlags != 0L;
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			pendingFlags = 2L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through its id; callers use the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields.
        return false;
    }
}
