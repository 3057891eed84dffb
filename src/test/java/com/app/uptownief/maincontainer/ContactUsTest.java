/*
 * Checks the contact form. Send must stop at the first empty field, marking it with an error and
 * giving it focus, until name, mail, phone and message are all filled. It then starts a chooser
 * for a mail whose body holds the message and the sender's details. The mail and phone texts open
 * a send intent and a dial intent.
 */
package com.app.uptownief.maincontainer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {
    ContactUs c = Robolectric.buildActivity(ContactUs.class).setup().get();

    @Test
    public void eachEmptyFieldStopsTheSendUntilAllFourAreFilled() {
        EditText[] fields = {c.namesection, c.mailsection, c.phonesection, c.messagesection};
        // Fields are checked in form order. Each click fails on the first field that is still
        // empty, and filling that field moves the next click on to the next field.
        for (EditText f : fields) {
            c.sendbutton.performClick();
            assertEquals("This field is required", f.getError().toString());
            assertTrue(f.hasFocus());
            assertNull(shadowOf(c).getNextStartedActivity());
            // The same text goes into every field, and the last three are overwritten below with
            // suitable values.
            f.setText("Asha");
        }
        c.mailsection.setText("asha@example.com");
        c.phonesection.setText("98765 43210");
        c.messagesection.setText("Where is my order?");
        c.sendbutton.performClick();
        // The started intent is a chooser, so the mail itself is read from its EXTRA_INTENT.
        Intent mail = shadowOf(c).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"customerservice@store.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The body is the message, then a blank line, then name, mail and phone, each on its own
        // line.
        assertEquals("Where is my order?\n\nAsha\nasha@example.com\n98765 43210", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mailAndPhoneTextsOpenTheirIntents() {
        c.mail.performClick();
        Intent in = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, in.getAction());
        assertArrayEquals(new String[] {"customerservice@store.example"}, in.getStringArrayExtra(Intent.EXTRA_EMAIL));
        c.phone.performClick();
        in = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, in.getAction());
        // Dialing uses a tel: URI holding the number with its spaces.
        assertEquals("tel:+91 55555 01234", in.getDataString());
    }
}
