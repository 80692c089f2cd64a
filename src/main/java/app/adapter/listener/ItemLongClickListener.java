/*
 * On a long press of a pet card row, prepares a remove-card confirmation for the card at that
 * position. The listener in the adapter's field c is cast to PetFragmentListener, whose fragment
 * supplies the card list, strings and a Handler. A PetCardDialogListener for the card's petId is
 * placed in the static BaseFragment.sharedDialog. A message with code 106, carrying the title and
 * content, is then sent to that Handler. Nothing happens when the position is -1 or no listener is
 * set.
 */
package app.adapter.listener;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrovo.ebocode.acty.main.petcard.PetCardDialogListener;
import com.velrovo.ebocode.acty.main.petcard.PetFragment;
import com.velrovo.ebocode.acty.main.petcard.PetFragmentListener;
import com.velrovo.ebocode.base.BaseFragment;
import com.zenlero.ebo.intl.R;
import kotlin.jvm.internal.Intrinsics;

import adapter.listener.OnItemLongClickListener;

import model.PetCardItem;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final BaseQuickAdapter adapter;
    public final BaseViewHolder holder;

    public ItemLongClickListener(BaseQuickAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public final boolean onLongClick(View v) {
        int adapterPosition = this.holder.getAdapterPosition();
        if (adapterPosition != -1) {
            BaseQuickAdapter baseQuickAdapter = this.adapter;
            int headerLayoutCount = adapterPosition + 0;
            Intrinsics.checkNotNullParameter(v, "v");
            OnItemLongClickListener onItemLongClickListener = baseQuickAdapter.c;
            if (onItemLongClickListener != null) {
                OnItemLongClickListener onItemLongClickListener2 = onItemLongClickListener;
                // Any other listener type stored in c throws ClassCastException here.
                PetFragmentListener petFragmentListener = (PetFragmentListener) onItemLongClickListener2;
                PetFragment petFragment = petFragmentListener.fragment;
                Log.i(petFragment.tag,"onItemLongClick: 宠物卡片被长按了");
                // The position indexes petCards directly, so it must lie within that list; for
                // example, a long press on the third row reads petCards.get(2).
                PetCardItem petCardItem = petFragment.petCards.get(headerLayoutCount);
                String string = petFragment.getString(R.string.txt_remove_pet_card);
                String string2 = petFragment.getString(R.string.txt_delete_pet_card_hint);
                int i = petCardItem.petId;
                PetCardDialogListener dialogListener = new PetCardDialogListener(petFragmentListener,i);
                // Stored in a static field, so it replaces whatever listener any BaseFragment
                // stored there before.
                BaseFragment.sharedDialog = dialogListener;
                Handler inputDialogHandler = petFragment.loadingDialog;
                Message obtainMessage = inputDialogHandler.obtainMessage();
                obtainMessage.what = 106;
                Bundle extras = new Bundle();
                // obj carries a Boolean: true when the title string is non-null, false otherwise.
                if(string == null) {
                    obtainMessage.obj = false;
                }else {
                    obtainMessage.obj = true;
                }
                extras.putString("title",string);
                extras.putString("content",string2);
                obtainMessage.setData(extras);
                // sendMessage only queues the request, so the Handler deals with code 106 after
                // this method returns, not during the call.
                inputDialogHandler.sendMessage(obtainMessage);
                // Returns false on every path, so Android treats the long press as not consumed.
                return false;
            }
        }
        return false;
    }
}
