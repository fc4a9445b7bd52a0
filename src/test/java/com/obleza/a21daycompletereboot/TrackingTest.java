/*
 * Robolectric tests for the tracking screens: focus-point measurements, the water tracker, printed
 * and shared reports, settings, guidance and about. Each test opens the main activity for cycle
 * "21DF" with a start weight of 150, moves to one screen and checks the results. Checks cover
 * on-screen text, rows counted with SQL against the measurements table, or the text of the share
 * intent that the screen starts. Two private helpers support them: measure enters a value through
 * the whole/tenth picker dialog, and sharedText unwraps the share chooser. The report test runs
 * the print adapters' layout and write steps itself and inspects the PDFs they produce.
 */
package com.obleza.a21daycompletereboot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 11 to 16: focus points, water, reports, settings, guidance and about. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    /**
     * Splits a measurement into its whole and tenths digits, so (32, 5) stores 32.5. Both pickers
     * are set in the dialog that the field opens, and the positive button confirms the value.
     */
    private static void measure(FocusPoints_main f, int field, int whole, int tenth) {
        Ui.click(f, field);
        AlertDialog picker = Ui.alert();
        Ui.pick((NumberPicker) picker.findViewById(R.id.np_whole), whole);
        Ui.pick((NumberPicker) picker.findViewById(R.id.np_decimal), tenth);
        Ui.press(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Takes the next started activity, so each call must follow exactly one share action. It
     * expects an ACTION_CHOOSER wrapping an ACTION_SEND and returns that intent's plain text
     * extra.
     */
    private static String sharedText(android.app.Activity a) {
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void focusPointsSaveEachMeasureWithTheTotalAndShare() throws Exception {
        MainActivity main = Ui.setUp("21DF", 150, 0);
        Ui.drawer(main, 4);
        FocusPoints_main f = Ui.next(main, FocusPoints_main.class);
        measure(f, R.id.et_statWaist, 32, 5);
        measure(f, R.id.et_statChest, 40, 0);
        assertEquals("32.5", Ui.text(f, R.id.et_statWaist));
        // The total is 32.5 + 40.0 = 72.5, shown with two decimals as "72.50".
        assertEquals("72.50", Ui.text(f, R.id.et_statTotal));
        // Both measures sit in one row, so the second entry updates the day's row instead of
        // adding another.
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM measurements WHERE waist = 32.5 AND chest = 40 AND total_inches = 72.5"));

        // The picker opens at the stored value.
        Ui.click(f, R.id.et_statWaist);
        assertEquals(32, ((NumberPicker) Ui.alert().findViewById(R.id.np_whole)).getValue());
        assertEquals(5, ((NumberPicker) Ui.alert().findViewById(R.id.np_decimal)).getValue());
        // Cancelling leaves the stored 32.5 untouched, which the later report check relies on.
        Ui.press(DialogInterface.BUTTON_NEGATIVE);

        EditText notes = f.findViewById(R.id.et_wo_notes);
        notes.setText("Before photo taken");
        // The DONE editor action is what saves the notes; setting the text alone is not checked
        // here.
        notes.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM measurements WHERE notes = 'Before photo taken'"));
        Ui.pickStartDate(f.findViewById(R.id.tv_date), 2);
        // After a start date is picked, the same waist row carries a positive day value.
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM measurements WHERE waist = 32.5 AND wo_date_day > 0"));

        // Day 22 gets its own row, so the report lists both days on the waist line: "32.5  30".
        Ui.click(f, R.id.tv_theday22);
        measure(f, R.id.et_statWaist, 30, 0);
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM measurements WHERE waist = 30"));

        Ui.menu(f, R.id.action_share_stats_report);
        String report = sharedText(f);
        // The report is passed as the assertion message so a failure prints the whole text.
        assertTrue(report, report.contains("Waist:  32.5  30") && report.contains("Notes:  \nBefore photo taken"));
        Ui.menu(f, R.id.action_share_stats);
        assertTrue(sharedText(f).contains("30"));
    }

    @Test
    public void waterTrackerAddsBottlesNeverBelowZeroAndKeepsTheDay() throws Exception {
        MainActivity main = Ui.setUp("21DF", 150, 0);
        // commit() writes synchronously, so the tracker reads 64 oz when it opens.
        Ui.prefs().edit().putString("water_oz", "64").commit();
        Ui.click(main, R.id.water_tracker);
        WaterTracker_main w = Ui.next(main, WaterTracker_main.class);
        assertEquals("Day 1", Ui.text(w, R.id.tv_theday));
        // 64 oz × 29.57 mL per oz ≈ 1892.7, rounded to 1893 mL.
        assertEquals("64.0 oz\n1893 mL", Ui.text(w, R.id.tv_suggested_qty_oz));
        assertEquals("8 oz", Ui.text(w, R.id.tv_water_b1));
        Ui.click(w, R.id.ic_water_plus_b1);
        Ui.click(w, R.id.ic_water_plus_b3);
        // Bottle 1 is 8 oz, so bottle 3 is 22 oz: 8 + 22 = 30, leaving 64 − 30 = 34 oz.
        assertEquals("30.0", Ui.text(w, R.id.tv_total_cups));
        assertTrue(Ui.text(w, R.id.tv_remaining_qty_oz).startsWith("34.0 oz"));
        Ui.click(w, R.id.tv_water_minus_b2);
        // Removing bottle 2 gives 30 − 12 = 18, so bottle 2 is 12 oz.
        assertEquals("18.0", Ui.text(w, R.id.tv_total_cups));
        Ui.click(w, R.id.tv_water_minus_b3);
        // Subtracting 22 from 18 would give −4; the total stops at 0.
        assertEquals("0.0", Ui.text(w, R.id.tv_total_cups));

        Ui.click(w, R.id.ic_water_plus_b2);
        Ui.click(main, R.id.water_tracker);
        WaterTracker_main again = Ui.next(main, WaterTracker_main.class);
        // Adding bottle 2 (12 oz) and reopening the tracker shows 12, so the day's total persists
        // across screens.
        assertEquals(12.0, Double.parseDouble(Ui.text(again, R.id.tv_total_cups)), 0.001);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = ShadowPdfDocument.class)
    public void reportsPrintPdfPagesAndShareText() throws Exception {
        MainActivity main = Ui.setUp("21DF", 150, 0);
        Ui.menu(main, R.id.action_add_weight);
        Ui.pick((NumberPicker) Ui.alert().findViewById(R.id.weightPicker_1), 148);
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        // The start-weight preference changes only after the weight is entered, so the share check
        // below can show which start weight the report uses.
        Ui.prefs().edit().putString("start_weight", "160.0").commit();
        Ui.drawer(main, 6);
        Reports_frag reports = (Reports_frag) Ui.screen(main);
        Ui.click(main, R.id.btnReportMeasurement);
        Ui.click(main, R.id.btnReportWeight);

        // The print system's part: lay out and write each report into a PDF file.
        for (PrintDocumentAdapter adapter : new PrintDocumentAdapter[]{
                reports.new MyPrintDocumentAdapter(main), reports.new MyWeightPrintDocumentAdapter(main)}) {
            // Each adapter writes to its own temp file.
            File pdf = File.createTempFile("report", ".pdf");
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.NA_LETTER)
                    .setResolution(new PrintAttributes.Resolution("r", "r", 300, 300))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            // A one-element array lets the anonymous callback hand its result back; the assertion
            // right after needs the callback to have run before onLayout returns.
            final PrintDocumentInfo[] info = new PrintDocumentInfo[1];
            adapter.onLayout(null, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
                @Override
                public void onLayoutFinished(PrintDocumentInfo i, boolean changed) {
                    info[0] = i;
                }
            }, new Bundle());
            assertTrue(info[0].getPageCount() > 0);
            final boolean[] written = new boolean[1];
            // try-with-resources closes the descriptor before the file is read back.
            try (ParcelFileDescriptor out = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_WRITE)) {
                adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                written[0] = true;
                            }
                        });
            }
            assertTrue(written[0]);
            // A copy named after the adapter class is kept under target for inspection after the
            // test.
            File kept = new File("target", adapter.getClass().getSimpleName() + ".pdf");
            Files.copy(pdf.toPath(), kept.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            // ISO-8859-1 maps every byte to one char, so the binary PDF decodes without errors.
            String head = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
            assertTrue(head.startsWith("%PDF"));
            // The PDF page tree's /Count must match the page count reported by layout.
            assertTrue(head.contains("/Count " + info[0].getPageCount()));
            pdf.delete();
        }

        Ui.click(main, R.id.btnWeightReportShare);
        // Progress is taken against the cycle's own start weight (150), as the message shows it.
        assertTrue(sharedText(main).contains(",-2.0 lb,"));
        Ui.click(main, R.id.btnMeasurementReportShare);
        assertTrue(sharedText(main).contains("Cycle"));
    }

    @Test
    public void settingsShowSummariesAndUnitsChangeTheDayPage() throws Exception {
        MainActivity main = Ui.setUp("21DF", 150, 0);
        Ui.drawer(main, 8);
        Settings_App s = Ui.next(main, Settings_App.class);
        PreferenceFragment f = (PreferenceFragment) s.getFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("150.0", f.findPreference("start_weight").getSummary().toString());
        assertEquals("1", f.findPreference("userCycle").getSummary().toString());
        assertEquals("8 oz (.237 liter)", f.findPreference("water_tracker_bottle_1").getSummary().toString());
        ListPreference units = (ListPreference) f.findPreference("units");
        assertEquals("lb", units.getSummary().toString());
        // The stored value "2" selects kg, and the summary follows it at once.
        units.setValue("2");
        assertEquals("kg", units.getSummary().toString());
        assertEquals("2", Ui.prefs().getString("units", ""));

        // Clears Robolectric's record of shown dialogs before a fresh main activity starts.
        org.robolectric.shadows.ShadowDialog.reset();
        MainActivity again = Ui.start();
        // 150 lb × 0.4536 ≈ 68.04, shown as 68.0 kg once the units are kg.
        assertEquals("Start: 68.0 kg", Ui.text(again, R.id.start_weight));
    }

    @Test
    public void guidanceAndAboutShowTheirTexts() throws Exception {
        MainActivity main = Ui.setUp("21DF", 150, 0);
        Ui.drawer(main, 7);
        assertTrue(Ui.screen(main) instanceof Guidance);
        // The guidance string must appear among the texts under the fragment's view.
        assertTrue(Ui.texts(Ui.screen(main).getView()).contains(main.getString(R.string.guidance_help)));
        Ui.drawer(main, 9);
        About_Us about = Ui.next(main, About_Us.class);
        // The about text is searched from the window's decor view, so it may be in any view of the
        // activity.
        assertTrue(Ui.texts(about.getWindow().getDecorView()).contains(main.getString(R.string.about_us_text)));
    }
}
