/*
 * Shows a list of accounts in a RecyclerView, one inflated row per account with avatar, name and
 * email, and reports row taps as a stream. Every holder receives the same PublishSubject when
 * bound, so taps from any row reach whoever subscribed to getAccountClicks. setAccounts swaps the
 * backing list and redraws every row, and getEmails reads the current list in display order.
 */
package io.onetap.app.tax.adapter;

import app.tax.state.Account;
import app.ui.FormatUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import io.onetap.app.tax.R;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountHolder>{

    public List<Account> accounts;
    public PublishSubject<Account> clickSubject = PublishSubject.create();

    public AccountAdapter(List<Account> accounts) {
        this.accounts = accounts;
        setHasStableIds(false);
    }

    public List<String> getEmails() {
        List<String> accounts = new ArrayList<>();
        // The qualified form is needed because the local list reuses the name accounts.
        for (Account account : AccountAdapter.this.accounts) {
            accounts.add(account.getEmail());
        }

        return  accounts;
    }

    @Override
    public AccountHolder onCreateViewHolder(ViewGroup parent, int viewType_) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater
                .inflate(R.layout.adapter_item_account, parent, false);

        return new AccountHolder(view);
    }

    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
        // Without this the RecyclerView would keep showing the rows and item count of the old
        // list.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AccountHolder holder, int position) {
        holder.bind(accounts.get(position), clickSubject);
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    public Observable<Account> getAccountClicks() {
        return clickSubject;
    }

    public static class AccountHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        public ImageView image;

        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.email)
        public TextView email;

        public AccountHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Account account, Observer<Account> clickEmitter) {
            // The listener is replaced on every bind, so a recycled row emits the account it
            // currently shows, not one it showed before.
            itemView.setOnClickListener(view -> clickEmitter.onNext(account));
            // A null or empty name hides the name view, leaving the email as the only text.
            name.setVisibility(FormatUtils.isNullOrEmpty(account.getName())? View.GONE: View.VISIBLE);
            name.setText(account.getName());
            email.setText(account.getEmail());
            // Picasso rejects an empty path, so an empty URL is passed as null, which makes it
            // show just the placeholder.
            Picasso.get()
                    .load(FormatUtils.isNullOrEmpty(account.getImageUrl())? null : account.getImageUrl())
                    .placeholder(R.drawable.ic_avatar_placeholder)
                    .into(image);
        }
    }
}
