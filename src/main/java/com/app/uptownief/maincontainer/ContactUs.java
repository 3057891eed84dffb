/*
 * Shows a contact screen inside the parent activity's frame and turns taps into Android intents:
 * the mail text opens a plain send intent, the phone text opens the dialer, and the send button
 * checks four fields before building a mail. In onCreate the layout is inflated first, then
 * ButterKnife binds the annotated fields, then the listeners are attached. The bound fields are
 * filled by ContactUs_ViewBinding and are null after it unbinds. sendEmail is reached only through
 * the send button once every field is non-empty.
 */
package com.app.uptownief.maincontainer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.uptownief.R;

public class ContactUs extends MainActivity{

    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.mail)
    TextView mail;
    @BindView(R.id.namesection)
    EditText namesection;
    @BindView(R.id.mailsection)
    EditText mailsection;
    @BindView(R.id.phonesection)
    EditText phonesection;
    @BindView(R.id.messagesection)
    EditText messagesection;
    @BindView(R.id.sendbutton)
    Button sendbutton;

    /**
     * Sends the entered message, followed by the name, reply email and phone number, as the body
     * of a mail to the fixed service address, letting the user pick a mail app.
     */
    private void sendEmail() {
        String name=namesection.getText().toString();
        String emailid=mailsection.getText().toString();
        String number=phonesection.getText().toString();
        String message=messagesection.getText().toString();

        Intent sendMail = new Intent(android.content.Intent.ACTION_SEND);
        sendMail.putExtra(Intent.EXTRA_EMAIL, new String[] {"customerservice@store.example"});
        // The message comes first, then a blank line, then one line each for name, email and
        // phone; for example message "Hello", name "Ann", email "ann", phone "123" gives
        // "Hello\n\nAnn\nann\n123".
        sendMail.putExtra(Intent.EXTRA_TEXT, message + "\n\n" + name + "\n" + emailid + "\n" + number);
        // The message/rfc822 type limits the offered apps to ones that handle mail messages.
        sendMail.setType("message/rfc822");
        // createChooser makes the user pick an app each time rather than using a saved default.
        startActivity(Intent.createChooser(sendMail, "Choose an Email client :"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup contentFrameLayout = findViewById(R.id.MageNative_frame_container);
        // attachToRoot is true, so the contact layout is added as a child of the frame rather than
        // only returned.
        getLayoutInflater().inflate(R.layout.magenative_contactus, contentFrameLayout, true);
        // Binding must come after the inflate, since the required views in ContactUs_ViewBinding
        // are looked up by id and a missing one makes binding throw.
        ButterKnife.bind(this);
        // Keeps the soft keyboard hidden when the screen opens, even though it holds several edit
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //for email
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"customerservice@store.example"});
                // A missing handler is caught and ignored, so a tap with no matching app does
                // nothing instead of crashing.
                try {
                    startActivity(emailIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    // no app can handle the intent; nothing to do
                }

            }
        });

        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:+91 55555 01234"));
                startActivity(callIntent);
            }
        });
        sendbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Fields are checked in the order name, email, phone, message; only the first
                // empty one gets the error and focus, e.g. with name filled and email empty, phone
                // and message are not checked on that tap.
                if (namesection.getText().toString().isEmpty()) {
                    namesection.setError(getResources().getString(R.string.empty));
                    namesection.requestFocus();
                } else if (mailsection.getText().toString().isEmpty()) {
                    mailsection.setError(getResources().getString(R.string.empty));
                    mailsection.requestFocus();
                } else if (phonesection.getText().toString().isEmpty()) {
                    phonesection.setError(getResources().getString(R.string.empty));
                    phonesection.requestFocus();
                } else if (messagesection.getText().toString().isEmpty()) {
                    messagesection.setError(getResources().getString(R.string.empty));
                    messagesection.requestFocus();
                } else {
                    // Reached only when all four fields are non-empty.
                    sendEmail();
                }


            }
        });
    }

}
