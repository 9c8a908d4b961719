/*
 * Copies each text field of a School into the matching input boxes of SchoolFragment's form
 * whenever the observed LiveData emits a new value.
 */
package app.school;

import app.core.ResourceIds;

import app.model2.School;

import com.google.android.material.textfield.TextInputEditText;

import androidx.lifecycle.Observer;

public final class SchoolObserver implements Observer {

    public final SchoolFragment fragment;

    @Override
    public void onChanged(Object obj) {
        // The observer is raw, so the emitted value is cast to School here, and a value of any
        // other type fails at this cast.
        School school = (School) obj;
        // Prints the School, then each following line finds one view through the fragment and sets
        // its text. org goes to org_name, motto to org_motto and address to school_address.
        System.out.println(school);
        ((TextInputEditText) this.fragment.E().findViewById(ResourceIds.school_name)).setText(school.name);
        ((TextInputEditText) this.fragment.E().findViewById(ResourceIds.school_udise)).setText(school.udise);
        ((TextInputEditText) this.fragment.E().findViewById(ResourceIds.cluster)).setText(school.cluster);
        ((TextInputEditText) this.fragment.E().findViewById(ResourceIds.bit)).setText(school.bit);
        ((TextInputEditText) this.fragment.E().findViewById(ResourceIds.block)).setText(school.block);
        ((TextInputEditText) this.fragment.E().findViewById(ResourceIds.district)).setText(school.district);
        ((TextInputEditText) this.fragment.E().findViewById(ResourceIds.hm1)).setText(school.hm1);
        ((TextInputEditText) this.fragment.E().findViewById(ResourceIds.hm2)).setText(school.hm2);
        ((TextInputEditText) this.fragment.E().findViewById(ResourceIds.org_name)).setText(school.org);
        ((TextInputEditText) this.fragment.E().findViewById(ResourceIds.org_motto)).setText(school.motto);
        ((TextInputEditText) this.fragment.E().findViewById(ResourceIds.school_address)).setText(school.address);
    }

    public SchoolObserver(SchoolFragment fragment) {
        this.fragment = fragment;
    }

}
