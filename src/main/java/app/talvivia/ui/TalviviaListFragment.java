/*
 * Shows the talvivia records of one class in a RecyclerView that joins a one-row header to the
 * record list, and opens AddUpdateTalviviaActivity to add records. onCreateView reads the Setting,
 * fills the activity toolbar's title and subtitle, and builds the view model. onViewCreated then
 * builds the adapters and starts a live Room query whose results replace the record adapter's
 * items. Results come back in onActivityResult under request code 2, where a returned
 * StudentRecord is either updated through the view model or inserted on the IO dispatcher.
 */
package app.talvivia.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.zalrario.cce.R;
import in.zalrario.cce._talvivia.AddUpdateTalviviaActivity;

import java.util.List;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import androidx.room.RoomSQLiteQuery;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.ConcatAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.adapter.HeadAdapter;
import app.model2.StudentRecord;
import app.model2.Setting;
import app.subject.ui.UiUtilsKt;

/**
 * Lists the talvivia records of one std, div, sem and year, taken from the "yssds" argument, under
 * a single header row with year and class text.
 */
public final class TalviviaListFragment extends Fragment {

    /**
     * Its items list is replaced whole by each non-null result of the live query.
     */
    public TalviviaAdapter talviviaAdapter;


    /**
     * This is the host activity's toolbar, not one from this fragment's layout; both the title
     * setup and the menu code use it.
     */
    public Toolbar toolbar;

    public TalviviaViewModel viewModel;

    public HeadAdapter headAdapter;

    public RecyclerView recyclerView;
    public ConcatAdapter adapter;

    /**
     * Set from the "yssds" argument in onCreateView. onViewCreated reads std, div, sem and year
     * from it, so it relies on onCreateView having run first.
     */
    public Setting subjectInfo;

    @Override
    public void onCreateOptionsMenu(@NotNull final Menu menu, @NotNull final MenuInflater inflater) {

        inflater.inflate(R.menu.add_menu, menu);
        // Removes the save item from the toolbar's menu right after inflating add_menu.
        toolbar.getMenu().removeItem(R.id.fragment_save);

    }

    @Override
    public boolean onOptionsItemSelected(@NotNull final MenuItem item) {
        switch(item.getItemId()) {

            case R.id.fragment_save: {
                return true;
            }
            case R.id.fragment_add: {
                Runnable runnable = new Runnable() {
                    @Override
                    public final void run() {
                        Intent intent = new Intent(getContext(), AddUpdateTalviviaActivity.class);
                        intent.putExtra("year-sem-std-div-sub", subjectInfo);
                        // Request code 2 is the only one onActivityResult acts on; any other code
                        // there shows "Cancelled!".
                        startActivityForResult(intent, 2);
                    }
                };
                // The add screen opens only when runIfOnline runs the runnable.
                UiUtilsKt.runIfOnline(getContext(), runnable);
                return true;
            }
            case R.id.fragment_help: {
                UiUtilsKt.showHelpDialog(getContext(), R.string.help_talvivia);
                return true;
            }
            default: {
                // Returning false leaves items not handled here to other handlers.
                return false;
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final Bundle args = getArguments();
        // Needs arguments that carry a Setting under "yssds"; without arguments this line throws.
        this.subjectInfo = (Setting) args.getParcelable("yssds");
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);

        Activity activity = getActivity();
        // The activity's layout must contain R.id.toolbar, or the next lines fail.
        View view_toolbar = activity.findViewById(R.id.toolbar);
        this.toolbar = (Toolbar) view_toolbar;


        Toolbar toolbar = this.toolbar;

        toolbar.setTitle(getString(R.string.title_fragment_talvivia));

        String format = getContext().getString(R.string.class_div_sem);
        // The format receives std, div and sem in that order; the string resource decides how they
        // appear.
        String subtitle = String.format(format, subjectInfo.std, subjectInfo.div, subjectInfo.sem);
        toolbar.setSubtitle(subtitle);

        // the support fragment manager is fetched but not used
        getActivity().getSupportFragmentManager();

        // Calling the factory's create directly builds a fresh view model each time the view is
        // created, without ViewModelProvider's store, so the instance is not kept across
        // recreation.
        this.viewModel = (new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())).create(TalviviaViewModel.class);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);

        View findViewById = view.findViewById(R.id.recycler_view_fragment);
        recyclerView = (RecyclerView) findViewById;

        return view;
    }

    @Override
    public void onViewCreated(@NotNull final View view, @Nullable final Bundle savedInstanceState) {

        this.talviviaAdapter = new TalviviaAdapter(getContext(), this, subjectInfo, this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.headAdapter = new HeadAdapter(getContext());

        String format = getContext().getString(R.string.class_div_sem_text);
        String classText = String.format(format, subjectInfo.std, subjectInfo.div, subjectInfo.sem);
        format = getContext().getString(R.string.report_year_3);
        String yearText = String.format(format, UiUtilsKt.getAcademicYear(subjectInfo.year));
        // The header is the academic-year text, one space, then the class text, shown as the
        // single item of headAdapter.
        String text = yearText + ' ' + classText;

        this.headAdapter.setItems(CollectionsKt.listOf(text));
        // The header comes first, so it sits at position 0 of the merged adapter and each record
        // shows one position further down.
        RecyclerView.Adapter[] arraylist = new RecyclerView.Adapter[2];
        arraylist[0] = this.headAdapter;
        arraylist[1] = this.talviviaAdapter;
        List concatAdapter = CollectionsKt.listOf(arraylist);

        ConcatAdapter mergedAdapter = new ConcatAdapter(concatAdapter);
        this.adapter = mergedAdapter;
        this.recyclerView.setAdapter(mergedAdapter);

        // These bind to the placeholders 1 to 4 in the order std, div, sem, year; the count of 4
        // passed to RoomSQLiteQuery.acquire must equal the number of placeholders.
        byte std = subjectInfo.std;
        byte div = subjectInfo.div;
        byte sem = subjectInfo.sem;
        byte year = subjectInfo.year;
        // The cast needs the repository's dao to be EntryDaoImpl, whose database field is used
        // below to build the live query.
        EntryDaoImpl dao = (EntryDaoImpl) this.viewModel.repository.dao;
        // Rows come back in ascending id order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tTalvivia WHERE std=? AND div=? AND sem=? AND year=? ORDER BY id ASC", 4);
        query.bindLong(1, std);
        query.bindLong(2, div);
        query.bindLong(3, sem);
        query.bindLong(4, year);

        // live query on tTalvivia, observed for the view's lifetime
        dao.database.getInvalidationTracker().createLiveData(new String[]{"tTalvivia"}, false, new GetAllEntriesTask(dao, query)).observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object t) {
                List list = (List) t;
                // A null result leaves the previous items on screen. Each non-null list replaces
                // the adapter's items whole, and notifyDataSetChanged redraws every row.
                if (list != null) {
                    TalviviaAdapter talviviaAdapter = TalviviaListFragment.this.talviviaAdapter;
                    talviviaAdapter.items = list;
                    talviviaAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any other result than RESULT_OK, or a different request code, shows "Cancelled!". An
        // OK result with no data changes nothing.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            Job job;
            if (data != null) {
                // The update flag defaults to false when the extra is absent, which sends the
                // record to the insert branch.
                Parcelable it = data.getParcelableExtra("in.zalrario.cce.talvivia.DATA");
                StudentRecord record = (StudentRecord) it;
                boolean isUpdate = data.getBooleanExtra("in.zalrario.cce.talvivia.UPDATE", false);
                System.out.println("talvivia*****--- " + isUpdate + " ---" + record);
                if (isUpdate) {
                    job = viewModel.update(record);
                } else {
                    // The insert runs in the view model's scope on the IO dispatcher, off the main
                    // thread, and is cancelled if the view model is cleared.
                    job = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> InsertTalviviaCoroutineKt.insertTalvivia(viewModel, record, continuation));
                }
            } else {
                job = null;
            }
        } else {
            // Shown for any request code other than 2 and for any result other than RESULT_OK.
            UiUtilsKt.showCustomToast("Cancelled!", getContext(), (byte) 3);
        }
    }

    @Override
    public void onDestroyView() {

        // The live query's observer needs no removal here; it is bound to the view lifecycle
        // owner, which ends with the view.
        super.onDestroyView();
    }


}
