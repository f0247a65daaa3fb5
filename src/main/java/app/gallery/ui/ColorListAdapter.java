/*
 * Binds the palette of ColorEntry items to swatch cells and turns a tap into a selected colour.
 * Each bind records its holder in holders under the entry's hex, so a holder can be found by
 * colour. A tap marks every unfinished entry with the tapped hex as selected and clears selected
 * on the other unfinished entries. It then tells selectListener and rebinds all cells.
 * completionListener is copied into each holder at bind time and is called once a fill animation
 * ends or is skipped.
 */
package app.gallery.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.coloring.svg.ColorEntry;
import app.media.util.ColorUtils;
import app.play.ColorProgressUpdater;
import app.play.PageSelector;
import app.util.TextBuilder;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.telmevia.coloringbook.Views.ColorPickView;

import ive.kpop.coloring.paint.by.number.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter showing the palette of colors of the current picture.
 * Each item displays a color swatch with its number, or a badge once the color is done.
 */
public class ColorListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Palette entries in display order; each entry's done and selected flags drive both binding
     * and onClick.
     */
    public List<ColorEntry> items = new ArrayList<>();
    public ColorProgressUpdater completionListener;
    public PageSelector selectListener;
    /**
     * Entries are added or replaced on bind and never removed here, so a recycled holder may also
     * remain under an earlier colour's key.
     */
    public Map<String, ColorViewHolder> holders = new HashMap<>();
    public int pageIndex = 0;
    public int maxColors = 6;
    public Context context;

    public ColorListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderInput, int position) {
        ColorViewHolder holder = (ColorViewHolder) holderInput;
        ColorEntry colorItem = items.get(position);
        // A null entry or an empty hex skips the whole bind, including the tag and click listener.
        if (colorItem != null && !colorItem.hex.equals("")) {
            holder.item = colorItem;
            holder.colorPicker.setVisibility(View.VISIBLE);
            // A lone "#" is skipped too because Color.parseColor cannot read it; the holder is
            // still registered and made clickable below.
            if (holder.item.hex != null && !"".equals(holder.item.hex) && !"#".equals(holder.item.hex)) {
                holder.colorPicker.setBrushColor(Color.parseColor(holder.item.hex));
                // A done colour shows only its badge and is deselected; an unfinished one shows
                // its number.
                holder.badge.setVisibility(holder.item.done ? View.VISIBLE : View.GONE);
                if (holder.item.done) {
                    holder.numberText.setVisibility(View.GONE);
                    holder.colorPicker.deselect();
                } else {
                    holder.numberText.setVisibility(View.VISIBLE);
                    // The number contrasts with the swatch: white on a colour
                    // ColorUtils.isDarkColor calls dark, black otherwise.
                    if (ColorUtils.isDarkColor(Color.parseColor(holder.item.hex))) {
                        holder.numberText.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        holder.numberText.setTextColor(Color.parseColor("#000000"));
                    }
                    holder.numberText.setText(String.valueOf(holder.item.number));
                    if (holder.item.selected) {
                        holder.colorPicker.animateSelect();
                    } else {
                        holder.colorPicker.deselect();
                    }
                }
            }
            holders.put(colorItem.hex, holder);
            // onClick reads this position back to find the tapped entry.
            holder.itemView.setTag(position);
            holder.completionListener = completionListener;
            holder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Example: tapping position 2 with hex #ff0000 selects every unfinished entry whose hex
        // matches case-insensitively and deselects every other unfinished entry; done entries keep
        // their flags.
        int pos = (int) view.getTag();
        ColorEntry selected = items.get(pos);
        boolean changed = false;
        int selIdx = -1;
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).done) {
                if (items.get(i).hex.equalsIgnoreCase(selected.hex)) {
                    items.get(i).selected = true;
                    items.get(i).done = false;
                    changed = true;
                    selIdx = i;
                } else {
                    items.get(i).selected = false;
                }
            }
        }
        // selIdx is the index of the last matching entry. Nothing is reported or rebound when no
        // unfinished entry shares the tapped hex, e.g. a done colour without an unfinished
        // duplicate.
        if (changed) {
            if (selectListener != null) {
                selectListener.selectColor(selected.hex, selIdx, true);
            }
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = TextBuilder.inflate(parent, R.layout.c8, parent, false);
        return new ColorViewHolder(v);
    }

    /**
     * ViewHolder for individual color items in the palette RecyclerView.
     */
    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ColorPickView colorPicker;
        public final AppCompatTextView numberText;
        public final AppCompatImageView badge;
        /**
         * Hosts the temporary Lottie view during playFillAnimation.
         */
        public final FrameLayout animationContainer;
        /**
         * Set on each bind; ColorFrameCallback reads its hex on every animation frame.
         */
        public ColorEntry item;
        /**
         * Copied from the adapter on each bind.
         */
        public ColorProgressUpdater completionListener;

        public ColorViewHolder(View itemView) {
            super(itemView);
            colorPicker = itemView.findViewById(R.id.a38);
            numberText = itemView.findViewById(R.id.gf);
            badge = itemView.findViewById(R.id.mg);
            animationContainer = itemView.findViewById(R.id.nu);
            if (this.item != null) {
                colorPicker.setBrushColor(Color.parseColor(item.hex));
                badge.setVisibility(item.done ? View.VISIBLE : View.GONE);
                if (item.done) {
                    numberText.setVisibility(View.GONE);
                    colorPicker.deselect();
                } else {
                    numberText.setVisibility(View.VISIBLE);
                    if (ColorUtils.isDarkColor(Color.parseColor(item.hex))) {
                        numberText.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        numberText.setTextColor(Color.parseColor("#000000"));
                    }
                    numberText.setText(String.valueOf(item.number));
                    if (item.selected) {
                        colorPicker.animateSelect();
                    } else {
                        colorPicker.deselect();
                    }
                }
            }
        }

        /**
         * Hides the swatch, number and badge first. When animations are off it calls
         * completionListener at once; otherwise it plays p.json once and calls the listener when
         * the animation ends. A cancelled animation clears the container but never calls the
         * listener.
         */
        public void playFillAnimation(final String hex, boolean isAnimationEnabled) {
            colorPicker.setVisibility(View.GONE);
            numberText.setVisibility(View.GONE);
            badge.setVisibility(View.GONE);
            if (!isAnimationEnabled) {
                if (completionListener != null) {
                    completionListener.onColorCompleted(hex);
                }
                return;
            }
            animationContainer.setVisibility(View.VISIBLE);
            LottieAnimationView sparkAnim = new LottieAnimationView(animationContainer.getContext());
            sparkAnim.setAnimation("p.json");
            // Fourteen key paths, one for each name built from "S" and i, each covering its layer
            // and all children through "**", so the spark colour follows the item's swatch.
            for (int i = 1; i <= 14; i++) {
                String layerName = TextBuilder.concat("S", i);
                KeyPath keyPath = new KeyPath(layerName, "**");
                Integer filter = LottieProperty.COLOR;
                ColorFrameCallback callback = new ColorFrameCallback(ColorViewHolder.this);
                sparkAnim.addValueCallback(keyPath, filter, callback);
            }
            // A new view is added on each call and removed again in onAnimationEnd or
            // onAnimationCancel.
            animationContainer.addView(sparkAnim);
            AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    if (animationContainer != null) {
                        animationContainer.setVisibility(View.GONE);
                        animationContainer.removeAllViews();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (animationContainer != null) {
                        animationContainer.removeAllViews();
                        animationContainer.setVisibility(View.GONE);
                    }
                    if (completionListener != null) {
                        completionListener.onColorCompleted(hex);
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (animationContainer != null) {
                        animationContainer.setVisibility(View.VISIBLE);
                    }
                }
            };
            sparkAnim.addAnimatorListener(listener);
            sparkAnim.setRepeatCount(0);
            sparkAnim.playAnimation();
        }
    }

}
