/*
 * Lists banks to consult in a RecyclerView, built from three parallel resource arrays. Tapping a
 * row opens the dialer with that bank's number filled in through ACTION_DIAL, so the user still
 * places the call. The list is filled before the adapter is built around it.
 */
package com.nortalin.tool.repayplan.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nortalin.tool.repayplan.R;
import com.nortalin.tool.repayplan.SwipeBackActivity;
import com.nortalin.tool.repayplan.adapter.ConsultBankAdapter;
import com.nortalin.tool.repayplan.bean.ConsultBank;

import java.util.ArrayList;

/**
 * 咨询银行Activity
 */
public class ConsultBankActivity extends SwipeBackActivity {
    /**
     * Filled once by loadBanks. The click handler reads it by position, so the rows must stay in
     * this order.
     */
    private final ArrayList<ConsultBank> banks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_bank);
        setTitleText("咨询银行");
        initTitleBar();
        // The list is complete before the adapter takes it, so the adapter needs no change
        // notification.
        loadBanks();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ConsultBankAdapter adapter = new ConsultBankAdapter(this, banks);
        adapter.setOnItemClickListener(new ConsultBankAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes banks directly. For example, tapping the third row dials
                // banks.get(2)'s number.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + banks.get(position).getBankPhoneNumb()));
                openActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Names, phone numbers and logos are three arrays of the same order.
     */
    private void loadBanks() {
        Resources res = getResources();
        String[] names = res.getStringArray(R.array.consult_bank_names);
        String[] phones = res.getStringArray(R.array.consult_bank_phones);
        TypedArray logos = res.obtainTypedArray(R.array.consult_bank_logos);
        // names sets the count. phones needs at least as many entries, or phones[i] throws.
        for (int i = 0; i < names.length; i++) {
            banks.add(new ConsultBank(BitmapFactory.decodeResource(res, logos.getResourceId(i, 0)),
                    names[i], phones[i]));
        }
        // TypedArray instances are pooled, so this one is handed back once every logo id has been
        // read.
        logos.recycle();
    }
}
