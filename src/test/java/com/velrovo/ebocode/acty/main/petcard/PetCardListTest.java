package com.velrovo.ebocode.acty.main.petcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pet card list shows the cards of the server's list_pets and delete replies. */
@RunWith(RobolectricTestRunner.class)
public class PetCardListTest {
    /** A reply with one card, in the shape of the cloud's pet card list: data [{pet_data, equip_data}]. */
    static final String ONE_CARD = "{\"code\":193200,\"data\":[{\"pet_data\":{\"pet_id\":8,\"pet_name\":\"Tom\","
            + "\"gender\":1,\"pet_card_color\":\"blue\",\"is_monitored\":false},\"equip_data\":[]}]}";

    PetFragment fragment;

    @Before
    public void attachFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new PetFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "pets")
                .setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow();
        // fragment_pet holds none of the views initData looks up, so the list's parts are made here.
        fragment.presenter = new PetPresenter();
        fragment.presenter.bindPage(fragment);
        fragment.petCards = new ArrayList<>();
        fragment.adapter = new PetCardAdapter(fragment.petCards);
        fragment.emptyImage = new ImageView(activity);
        fragment.emptyText = new TextView(activity);
    }

    @Test
    public void deleteReplyShowsTheRemainingCards() {
        new PetDeleteCallback(new PetDeleteTask(fragment.presenter, 7)).onSuccess(ONE_CARD);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragment.petCards.size());
        assertEquals("Tom", fragment.petCards.get(0).name);
    }

    @Test
    public void listReplyShowsTheCards() {
        new PetListCallback(new PetListRequestTask(fragment.presenter)).onSuccess(ONE_CARD);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragment.petCards.size());
        assertEquals(8, fragment.petCards.get(0).petId);
    }
}
