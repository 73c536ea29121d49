/*
 * Lists business types as radio rows whose checked state comes from the stored selectedType key
 * rather than from the buttons themselves. A tap on a row's radio button goes through selectType,
 * which stores the key, tells the listener and rebinds every row so the checked marks follow the
 * new key. setSelectedType sets the key from outside without calling the listener.
 */
package io.onetap.app.tax.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import io.onetap.app.tax.R;

import java.util.List;

import app.tax.state.BusinessType;

public class BusinessTypeAdapter extends RecyclerView.Adapter<BusinessTypeAdapter.BusinessTypeViewHolder>{

    public List<BusinessType> types;
    public OnTypeSelectedListener listener;
    public String selectedType;

    public BusinessTypeAdapter(List<BusinessType> types, OnTypeSelectedListener listener) {
        this.types = types;
        this.listener = listener;
    }

    @Override
    public BusinessTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater
                .inflate(R.layout.business_type_item, parent, false);

        return new BusinessTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BusinessTypeViewHolder holder, int position) {
        BusinessType type = types.get(position);

        holder.name.setText(type.getName());

        // Matching ignores case here, so with selectedType "retail" a row keyed "Retail" shows
        // checked; a null selectedType leaves every row unchecked.
        if (type.getKey().equalsIgnoreCase(selectedType)) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }
        Picasso.get()
                .load(type.getIconUrl())
                .into(holder.image);

        // The listener is set on each bind, so a recycled button acts for the type it now shows.
        holder.radioButton.setOnClickListener(v -> selectType(type, v));
    }

    private void selectType(BusinessType type, View v) {
        // Tapping the key already stored, compared case-sensitively, does nothing and fires no
        // callback.
        if (!type.getKey().equals(selectedType)) {
            selectedType = type.getKey();
            listener.onTypeSelected(selectedType);
            notifyDataSetChanged();
        }
    }

    public void setSelectedType(String type) {
        this.selectedType = type;
        notifyDataSetChanged();
    }

    public String getSelectedType() {
        return selectedType;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(String type);
    }

    public static class BusinessTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.radioButton)
        public RadioButton radioButton;
        @BindView(R.id.image)
        public ImageView image;

        public BusinessTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
