/*
 * Lists names in a RecyclerView so one can be picked and returned through a listener, using the
 * same query filter as the main list adapter, which ignores case. setData turns the stored form
 * into display text, filter fills filtered_data from data and the current query, and a click turns
 * the shown text back into the stored form. Rows are tinted by position, and rows with empty names
 * are hidden.
 */
package com.bridetra.warthunderballistix;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterRemove extends RecyclerView.Adapter<RecyclerAdapterRemove.ViewHolder>
{
    private String[] data;
    private String[] filtered_data;

    private String query = "";
    private OnItemClickListener onItemClickListener;
    Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for reading colors in onBindViewHolder.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_remove,parent, false);
        return new ViewHolder(view);
    }
    private void filter()
    {
        filtered_data = new String[data.length];
        if(!query.isEmpty())
        {
            List<String> new_words = new ArrayList<>();
            for(int i=0;i<data.length;i++)
            {
                if(data[i].toUpperCase().contains(query.toUpperCase()))
                {
                    new_words.add(data[i]);
                }
            }
            // No match shows one "NONE" row rather than an empty list.
            if(new_words.size()==0)
            {
                new_words.add("NONE");
            }
            filtered_data=new String[new_words.size()];
            for(int i=0;i<new_words.size();i++)
            {
                filtered_data[i]=new_words.get(i);
            }
            notifyDataSetChanged();
        }
        else
        {
            filtered_data=data;
            notifyDataSetChanged();
        }
    }
    public void setQuery(String query)
    {
        this.query=query;
        filter();
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.Item_name.setText(filtered_data[position]);
        // An empty name hides its row.
        if(filtered_data[position].equals(""))
        {
            holder.Item_name.setVisibility(View.GONE);
        }
        // Positions 0 to 7 get colorSeries_1 to colorSeries_8 in order; later positions get no
        // color set here.
        switch (position)
        {
            case 0: holder.Item_name.setTextColor(context.getResources().getColor(R.color.colorSeries_1));
                break;
            case 1: holder.Item_name.setTextColor(context.getResources().getColor(R.color.colorSeries_2));
                break;
            case 2: holder.Item_name.setTextColor(context.getResources().getColor(R.color.colorSeries_3));
                break;
            case 3: holder.Item_name.setTextColor(context.getResources().getColor(R.color.colorSeries_4));
                break;
            case 4: holder.Item_name.setTextColor(context.getResources().getColor(R.color.colorSeries_5));
                break;
            case 5: holder.Item_name.setTextColor(context.getResources().getColor(R.color.colorSeries_6));
                break;
            case 6: holder.Item_name.setTextColor(context.getResources().getColor(R.color.colorSeries_7));
                break;
            case 7: holder.Item_name.setTextColor(context.getResources().getColor(R.color.colorSeries_8));
                break;
        }
    }
    @Override
    public int getItemCount() {
        return filtered_data.length;
    }
    public void setData(String[] data)
    {
        // Stored names use "//" and "_"; show them as spaces and "/" (reversed on click)
        for(int i=0;i<data.length;i++)
        {
            // The array is changed in place, so the caller's array also ends up in display form.
            // Replacing "//" before "_" matters: "a__b" becomes "a//b" and stays that way, while
            // the other order would give "a  b".
            data[i]=data[i].replace("//","  ");
            data[i]=data[i].replace("_","/");
        }
        this.data=data;
        filter();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        private final TextView Item_name;

        public ViewHolder(View itemView)
        {
            super(itemView);
            Item_name = itemView.findViewById(R.id.item_Name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Undoes setData, so "a/b" goes back to "a_b" and "x  y" to "x//y"; the round
                    // trip holds when stored names contain no "/" and no double space.
                    String projectile_name = Item_name.getText().toString().replace("/","_").replace("  ", "//");
                    onItemClickListener.onItemClick(projectile_name);
                }
            });

        }

    }
    public void setOnItemClicklistener(OnItemClickListener mitemClickListener)
    {
        this.onItemClickListener = mitemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(String item);
    }
}
