/*
 * Binds the seven views of ContactUs by id and clears them again, building on the parent
 * activity's binding. The constructor runs the superclass binding before filling ContactUs's own
 * fields, and unbind clears its own fields before handing over to the superclass, so the parent's
 * bindings are set up first and torn down last.
 */
package com.app.uptownief.maincontainer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.app.uptownief.R;

public class ContactUs_ViewBinding extends MainActivity_ViewBinding {
    private ContactUs target;

    public ContactUs_ViewBinding(ContactUs target, View source) {
        // The superclass binds the views that ContactUs inherits before this class fills its own
        // fields.
        super(target, source);

        this.target = target;

        // Each lookup is required, so a missing id or a view of another type throws, and the
        // message names the field.
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.mail = Utils.findRequiredViewAsType(source, R.id.mail, "field 'mail'", TextView.class);
        target.namesection = Utils.findRequiredViewAsType(source, R.id.namesection, "field 'namesection'", EditText.class);
        target.mailsection = Utils.findRequiredViewAsType(source, R.id.mailsection, "field 'mailsection'", EditText.class);
        target.phonesection = Utils.findRequiredViewAsType(source, R.id.phonesection, "field 'phonesection'", EditText.class);
        target.messagesection = Utils.findRequiredViewAsType(source, R.id.messagesection, "field 'messagesection'", EditText.class);
        target.sendbutton = Utils.findRequiredViewAsType(source, R.id.sendbutton, "field 'sendbutton'", Button.class);
    }

    @Override
    public void unbind() {
        ContactUs target = this.target;
        // A second unbind throws instead of clearing twice, because target was set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;
        target.mail = null;
        target.namesection = null;
        target.mailsection = null;
        target.phonesection = null;
        target.messagesection = null;
        target.sendbutton = null;

        // Called after this class's fields are cleared, so the parent's teardown comes last.
        super.unbind();
    }
}
