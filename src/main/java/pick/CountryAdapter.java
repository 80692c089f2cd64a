/*
 * Turns a list of countries into picker rows with letter headers and binds them to two row
 * layouts. setData walks the items once and opens a new header each time the uppercased first
 * pinyin letter changes. It gathers names that don't start with A–Z in a separate list and appends
 * them under a single # header after all lettered rows. getItemViewType tells headers from
 * countries by type, and each bound country row gets its own click listener that hands the country
 * back to the opening activity.
 */
package pick;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovo.ebocode.custom.other.country.CountryBean;
import com.velrovo.ebocode.custom.other.states.LetterHolder;
import com.zenlero.ebo.intl.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the country picker: the countries in the given order, each group of one initial letter
 * (of the pinyin) headed by a LetterItem; names not starting with a Latin letter go under "#" at
 * the end. A tap on a country returns it to the caller as the "country_bean" extra.
 */
public final class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LETTER = 0;
    private static final int TYPE_COUNTRY = 1;

    /**
     * Each click listener uses this activity to set the result and close the picker.
     */
    public final Activity activity;
    /** Headers and countries as shown. */
    public final ArrayList<PinyinItem> dataList = new ArrayList<>();
    /** The headers present. */
    public final HashSet<LetterItem> letterSet = new HashSet<>();

    public CountryAdapter(Activity activity, List<? extends PinyinItem> items) {
        this.activity = activity;
        setData(items);
    }

    /** Rebuilds the rows from items (countries; headers in it are dropped and made anew). */
    public void setData(List<? extends PinyinItem> items) {
        ArrayList<PinyinItem> letters = new ArrayList<>();
        ArrayList<PinyinItem> others = new ArrayList<>();
        String lastLetter = null;
        dataList.clear();
        letterSet.clear();
        // Each item's letter is compared only with the previous lettered item, so input must
        // already be grouped by letter. A, B, A gives three headers, while letterSet, which
        // compares by letter, keeps two.
        for (PinyinItem item : items) {
            if (item instanceof LetterItem) {
                continue;
            }
            String pinyin = item.getPinyin();
            // Empty pinyin becomes # and so lands in the others group. Lowercase initials are
            // uppercased, so zhongguo goes under Z.
            char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
            if (first < 'A' || first > 'Z') {
                others.add(item);
                continue;
            }
            String letter = String.valueOf(first);
            // The others branch leaves lastLetter unchanged, so a # item between two A items does
            // not start a second A header.
            if (!letter.equals(lastLetter)) {
                LetterItem header = new LetterItem(letter);
                letters.add(header);
                letterSet.add(header);
                lastLetter = letter;
            }
            letters.add(item);
        }
        // Example: pinyin an, 1x, ba gives the rows A, an, B, ba, #, 1x.
        dataList.addAll(letters);
        if (!others.isEmpty()) {
            LetterItem header = new LetterItem("#");
            dataList.add(header);
            letterSet.add(header);
            dataList.addAll(others);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position) instanceof LetterItem ? TYPE_LETTER : TYPE_COUNTRY;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LETTER) {
            return new LetterHolder(inflater.inflate(R.layout.item_letter, parent, false));
        }
        return new CountryHolder(inflater.inflate(R.layout.item_country_large_padding, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PinyinItem item = dataList.get(position);
        if (holder instanceof LetterHolder) {
            ((LetterHolder) holder).letterView.setText(((LetterItem) item).letter);
            return;
        }
        // Every non-header row must be a CountryBean, or this cast throws ClassCastException.
        CountryBean bean = (CountryBean) item;
        CountryHolder countryHolder = (CountryHolder) holder;
        countryHolder.nameView.setText(bean.getCountryName());
        // Locale.ROOT keeps ASCII digits whatever the device language, so code 86 shows as +86.
        countryHolder.codeView.setText(String.format(Locale.ROOT, "+%d", bean.getCountryCode()));
        // A fresh listener on each bind means a recycled row returns the country it now shows, not
        // an earlier one.
        countryHolder.itemView.setOnClickListener(new CountryClickListener(activity, bean));
    }

    /** A country row: its name and dialling code. */
    public static final class CountryHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView codeView;

        public CountryHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            codeView = itemView.findViewById(R.id.tv_code);
        }
    }

    /** Returns the tapped country to the caller and closes the picker. */
    public static final class CountryClickListener implements View.OnClickListener {
        public final Activity activity;
        public final CountryBean bean;

        public CountryClickListener(Activity activity, CountryBean bean) {
            this.activity = activity;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // The result is set before finish so the caller receives it. The caller reads the
            // country from the country_bean extra.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("country_bean", bean));
            activity.finish();
        }
    }
}
