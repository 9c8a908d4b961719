/*
 * Feeds an expandable list from two structures. titles gives the group order, and entries maps
 * each title to its child strings. Every count and item is looked up by position on each call, so
 * the view shows whatever the lists hold at that moment.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import app.core.ResourceIds;

import in.zalrario.cce.R;

import java.util.List;
import java.util.Map;

/**
 * The drawer's list: one row per group title and, under it, one row per entry of that title.
 */
public final class ExpandableSchoolAdapter extends BaseExpandableListAdapter {
    public final Context context;
    public final List<String> titles;
    /**
     * Every title in titles must have a list here; a missing key gives a null list, and the
     * lookups below fail.
     */
    public final Map<String, ? extends List<String>> entries;

    public ExpandableSchoolAdapter(Context context, List<String> titles, Map<String, ? extends List<String>> entries) {
        this.context = context;
        this.titles = titles;
        this.entries = entries;
    }

    @Override
    public int getGroupCount() {
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return entries.get(titles.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return entries.get(titles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and a child id is only its index within its group, so
        // hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only its text is reset.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.drawer_group, parent, false);
        }
        ((TextView) convertView.findViewById(ResourceIds.listTitle)).setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.drawer_item, parent, false);
        }
        ((TextView) convertView.findViewById(ResourceIds.expandedListItem)).setText((String) getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so child clicks reach the list's child click listener.
        return true;
    }
}
