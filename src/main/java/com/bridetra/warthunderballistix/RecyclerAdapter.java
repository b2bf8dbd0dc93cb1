/*
 * Shows a searchable list of names in a RecyclerView and passes the clicked name back through a
 * listener. setData runs the names through MainActivity.makeNormalNames, and filter keeps the
 * entries that contain the current query, ignoring case, in filtered_data, which every count and
 * bind reads. A bind can decorate a row with a nation flag on the left, or with a shell type label
 * and icon looked up in TypesList; OnTanksList can then set the second label as well. A click
 * turns the shown text back with MainActivity.makeNOTNormalNames before handing it to the
 * listener.
 */
package com.bridetra.warthunderballistix;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder>
{
    /**
     * Full list as set by setData; filter reads it again on each query change, so it must be set
     * before setQuery is called.
     */
    private String[] data;
    /**
     * What the list shows: either the very same array as data (empty query) or a new array of
     * matches.
     */
    private String[] filtered_data;
    /**
     * Compared with "rus" during binding whenever types or tank labels are on, so it must be set
     * before rows are bound in those modes.
     */
    String locale;
    /**
     * Taken from the parent in onCreateViewHolder and used in onBindViewHolder to load icons; a
     * holder is created before it is bound, so this is set by then.
     */
    Context context;

    /**
     * setFlags wins over setTypes because they are tested with else if, while setOnTanks is tested
     * on its own after both.
     */
    private boolean setFlags = false;
    private boolean setTypes = false;
    private boolean setOnTanks = false;

    /**
     * Tab-separated lines: name in the first field, label in the second.
     */
    private List<String> TypesList;
    private List<String> OnTanksList;

    private String query = "";
    private OnItemClickListener onItemClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item,parent, false);
        return new ViewHolder(view);
    }
    private void filter()
    {
        filtered_data = new String[data.length];
        // An empty query shows the whole data array without copying it.
        if(!query.isEmpty())
        {
            List<String> new_words = new ArrayList<>();
            for(int i=0;i<data.length;i++)
            {
                // Both sides are upper-cased, so the query "ap" matches "APCR".
                if(data[i].toUpperCase().contains(query.toUpperCase()))
                {
                    new_words.add(data[i]);
                }
            }
            // With no match the list shows a single "NONE" row instead of being empty; for data
            // {"T-34","Tiger"} and query "xyz", filtered_data becomes {"NONE"}.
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
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // Views are recycled, so the second label and any icon left by a previous row are cleared
        // before this row is drawn.
        holder.Item_onTanks.setVisibility(View.GONE);
        holder.Item_onTanks.setText("");
        holder.Item_name.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        holder.Item_name.setText(filtered_data[position]);
        if(setFlags)
        {
            // Matches the displayed text exactly; a name with no case here gets no flag.
            switch (holder.Item_name.getText().toString())
            {
                case "USA":
                    holder.Item_name.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.flag_usa,0,0,0);
                    break;

                case "GB":
                    holder.Item_name.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.flag_gb,0,0,0);
                    break;

                case "Germany":
                    holder.Item_name.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.flag_germany,0,0,0);
                    break;

                case "Soviet Union":
                    holder.Item_name.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.flag_ussr,0,0,0);
                    break;

                case "Japan":
                    holder.Item_name.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.flag_japan,0,0,0);
                    break;

                case "Italy":
                    holder.Item_name.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.flag_italy,0,0,0);
                    break;

                case "France":
                    holder.Item_name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flag_france,0,0,0);
                    break;

                case "Israel":
                    holder.Item_name.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.flag_israel,0,0,0);
                    break;
            }
        }
        else if(setTypes)
        {
            // The type label sits at the end of the row.
            holder.Item_onTanks.setVisibility(View.VISIBLE);
            holder.Item_onTanks.setGravity(Gravity.END);
            for(int l=0;l<TypesList.size();l++)
            {
                // Each line must hold a tab, or temp[1] is out of range.
                String[] temp = TypesList.get(l).split("\t");
                // Only the first line, and only for the "rus" locale, loses its first character
                // before the comparison.
                if(l==0)
                {
                    if(locale.equals("rus"))
                    {
                        temp[0]=temp[0].substring(1);
                    }
                }
                // The loop does not stop at a match, so if a name appears on several lines the
                // last one sets the label and icon.
                if(filtered_data[position].equals(temp[0]))
                {
                    holder.Item_onTanks.setText(temp[1]);
                    // The icon is drawn to the right of the name; an unknown type keeps its label
                    // but gets no icon.
                    switch (temp[1])
                    {
                        case "AP":
                            holder.Item_name.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.ap),null);
                            break;

                        case "APC":
                            holder.Item_name.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.apc),null);
                            break;

                        case "APBC":
                            holder.Item_name.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.apbc),null);
                            break;

                        case "APCBC":
                            holder.Item_name.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.apcbc),null);
                            break;

                        case "APHE":
                            holder.Item_name.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.aphe),null);
                            break;

                        case "APHEC":
                            holder.Item_name.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.aphec),null);
                            break;

                        case "APHEBC":
                            holder.Item_name.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.aphebc),null);
                            break;

                        case "APHECBC":
                            holder.Item_name.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.aphecbc),null);
                            break;

                        case "APCR":
                            holder.Item_name.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.apcr),null);
                            break;

                        case "APDS":
                            holder.Item_name.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.apds),null);
                            break;

                        case "APFSDS":
                            holder.Item_name.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.apfsds),null);
                            break;
                    }
                }
            }
        }
        // Runs even after the types branch, so when both modes are on, a match here replaces the
        // type label and changes the gravity to centered.
        if(setOnTanks)
        {
            holder.Item_onTanks.setVisibility(View.VISIBLE);
            holder.Item_onTanks.setGravity(Gravity.CENTER);
            for(int l=0;l<OnTanksList.size();l++)
            {
                String[] temp = OnTanksList.get(l).split("\t");
                if(l==0)
                {
                    if(locale.equals("rus"))
                    {
                        temp[0]=temp[0].substring(1);
                    }
                }
                Log.d("1488",temp[0]);
                // Same lookup as for types: the last matching line wins, and the first line is
                // trimmed for "rus".
                if(filtered_data[position].equals(temp[0]))
                {
                    holder.Item_onTanks.setText(temp[1]);
                    Log.d("14882",temp[1]);
                }
            }
        }
    }
    @Override
    public int getItemCount() {
        return filtered_data.length;
    }
    public void setData(String[] data)
    {
        // The current query is applied again at once, so a search that is already active carries
        // over to the new data.
        this.data = MainActivity.makeNormalNames(data);
        filter();
    }
    public void setNationsFlags(boolean flags)
    {
        this.setFlags=flags;
    }
    /**
     * The list is only read at bind time; rows already on screen change only when the adapter is
     * notified.
     */
    public void setShellTypes(List<String> types_list, boolean types_done)
    {
        this.setTypes=types_done;
        this.TypesList=types_list;
    }
    public void setOnTanks(List<String> onTanks_list, boolean onTanks)
    {
        this.setOnTanks=onTanks;
        this.OnTanksList=onTanks_list;
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        private final TextView Item_name;
        private final TextView Item_onTanks;

        public ViewHolder(View itemView)
        {
            super(itemView);
            Item_name = itemView.findViewById(R.id.recycler_item_Name);
            Item_onTanks=itemView.findViewById(R.id.recycler_item_onTanks);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the row's text, not its position, so the result is the same whether or
                    // not the list is filtered.
                    String to_send = MainActivity.makeNOTNormalNames(Item_name.getText().toString());
                    try {
                        onItemClickListener.onItemClick(to_send);
                    } catch (IOException e) {
                        // An IOException from the listener is only printed, and the click has no
                        // other effect.
                        e.printStackTrace();
                    }
                }
            });

        }

    }
    /**
     * Must be set before rows are clicked, as the click handler calls it directly.
     */
    public void setOnItemClicklistener(OnItemClickListener mitemClickListener)
    {
        this.onItemClickListener = mitemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(String item) throws IOException;
    }
}
