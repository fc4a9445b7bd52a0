/*
 * Builds cycle progress reports for the current user in two forms: one-page PDFs sent through the
 * system print framework, and plain-text messages handed to a share chooser. The fragment reads
 * the user name, highest cycle and start weight from default preferences in onCreate, fills a
 * spinner with cycle numbers 1 up to that cycle in onCreateView, and wires four buttons to the
 * print and share paths. Each print adapter makes a PDF document in onLayout and fills it in
 * onWrite through drawPage or drawPageWeight, which query the database helper for the chosen
 * cycle. The field selectedCycle is shared state that both share handlers, both layout passes and
 * both page drawers overwrite from the spinner before they use it.
 */
package com.obleza.a21daycompletereboot;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.print.pdf.PrintedPdfDocument;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * The host activity must be MainActivity: the page drawers and share methods cast getActivity() to
 * it to build the database helper, and onActivityCreated casts it to AppCompatActivity to reach
 * the action bar. Any other host fails with a ClassCastException when those paths run.
 */
public class Reports_frag extends Fragment {
    /**
     * Table name given to getMeasurementData by both the printed and the shared measurement
     * report, so changing it switches the source of both at once.
     */
    private String dbTable = "program1";
    /**
     * Read once in onCreate, with "username" as the fallback, and used as the user key in every
     * database query in this class.
     */
    private String userName;
    /**
     * Highest cycle the spinner offers. The fallback of 1 gives the spinner one entry when nothing
     * is stored; a stored 0 leaves it empty, and the handlers that read its selection then have no
     * item to parse.
     */
    private int userCycle;
    /**
     * Written from the spinner by the share handlers, by both onLayout methods and by both page
     * drawers. Because each re-reads it just before use, a value left here by one path is never
     * relied on by another.
     */
    private int selectedCycle;
    /**
     * Kept as text and turned into a number with Double.parseDouble in drawPageWeight, so it must
     * hold plain numeric text such as "152" or "152.5". The fallback "0" prints as 0 lb and 0.0 kg
     * and makes every printed progress value equal to the day's full weight.
     */
    private String start_weight;
    /**
     * Set in onCreateView and read later by click handlers, both print adapters and both page
     * drawers, so the view must exist before any of those paths run.
     */
    Spinner spCycles;
    /**
     * Pounds per kilogram; every pound figure here is divided by it. For example 150.5 / 2.2046 is
     * about 68.27, which the "%.1f" format prints as "68.3".
     */
    Double lb2kg = 2.2046;

    /**
     * The framework re-creates fragments through this no-argument constructor, which is why all
     * setup comes from preferences in onCreate rather than from constructor parameters.
     */
    public Reports_frag() { //required empty public constructor
    }

    /**
     * Runs before onCreateView, which sizes the cycle spinner from userCycle, so the preference
     * reads must happen here first. The values are read only once per fragment instance; changes
     * saved elsewhere show up after the fragment is created again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call the framework would never invoke onCreateOptionsMenu for this
        // fragment.
        setHasOptionsMenu(true);

        //Get the preferences file and the appropriate data.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        userName = prefs.getString("userName", "username");
        // The cycle count decides how many entries the spinner gets in onCreateView; userName and
        // start_weight feed the database queries and the printed start weight.
        userCycle = prefs.getInt("userCycle", 1);
        start_weight = prefs.getString("start_weight", "0");

    } //end onCreate



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // clear all previous menu items to prevent duplication
        menu.clear();
        // Runs after the clear, so while this fragment adds to the menu only the items of the
        // reports menu resource are present.
        inflater.inflate(R.menu.reports, menu);
    }


    /**
     * Builds the cycle spinner from userCycle and attaches the four button listeners; the print
     * buttons go through the API level check and the share buttons pass the chosen cycle number
     * straight to the share methods.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The false argument leaves attaching the view to the container, because the framework
        // adds the returned view to the container itself.
        View v = inflater.inflate(R.layout.reports_frag, container, false);

        // Each lookup assumes the layout defines the id; a missing one returns null and the
        // setOnClickListener call below would throw.
        Button btnReportMeasurement = (Button) v.findViewById(R.id.btnReportMeasurement);
        Button btnReportWeight = (Button) v.findViewById(R.id.btnReportWeight);
        Button btnMeasurementReportShare = (Button) v.findViewById(R.id.btnMeasurementReportShare);
        Button btnWeightReportShare = (Button) v.findViewById(R.id.btnWeightReportShare);

        // Get the spinner from the view.
        spCycles = (Spinner) v.findViewById(R.id.spCycles);
        // Cycle spinner drop down elements
        int nbrCycles = userCycle;
        // The array holds text so the stock ArrayAdapter can show it. With userCycle 3 it becomes
        // {"1", "2", "3"}, and the handlers turn the chosen text back into a number with
        // Integer.parseInt.
        String[] cycles = new String[nbrCycles];
        for(int number=0; number<nbrCycles; number++){
            cycles[number] = String.valueOf(number+1);
        }

        // Creating adapter for cycle selector (spinner)
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>( getActivity(), android.R.layout.simple_spinner_item, cycles);
        // Drop down layout style - list view with radio button
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Add the adapter to the spinner.
        spCycles.setAdapter( spinnerArrayAdapter);


        // Starts the measurement print job. The adapter it creates reads the spinner itself, so no
        // cycle is passed here.
        btnReportMeasurement.setOnClickListener(new OnClickListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                // PrintManager, PrintDocumentAdapter and PrintedPdfDocument first appeared in API
                // level 19 (KitKat); the @TargetApi annotations only silence lint, so this runtime
                // check is what keeps older devices away from them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    printMeasurements();
                } else {
                    // On older devices the user gets a toast with the print_not_available text and
                    // no print job is started.
                    new MyMethods(getActivity()).makeToast(String.valueOf(getResources().getText(R.string.print_not_available)));
                }
            }
        });

        // Same flow as the measurement button, ending in printWeightReport instead.
        btnReportWeight.setOnClickListener(new OnClickListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                // Same API level 19 guard as the measurement print button, for the same print
                // classes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    printWeightReport();
                } else {
                    new MyMethods(getActivity()).makeToast(String.valueOf(getResources().getText(R.string.print_not_available)));
                }
            }
        });

        // Reads the chosen cycle at click time, so a selection change just before the click is
        // used. The value is stored in selectedCycle and also passed as the argument.
        btnMeasurementReportShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get the selected item from the spinner and generate output.
                selectedCycle = Integer.parseInt(spCycles.getSelectedItem().toString());
                // The share method works only from its argument and does not read selectedCycle
                // again.
                shareStatsReport(selectedCycle);
            }
        });

        // Same pattern as the measurement share button, feeding shareWeightReport.
        btnWeightReportShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get the selected item from the spinner and generate output.
                selectedCycle = Integer.parseInt(spCycles.getSelectedItem().toString());
                // The cycle number goes to both the weight list query and the start date and start
                // weight query inside shareWeightReport.
                shareWeightReport(selectedCycle);
            }
        });


        // return the view layout
        return v;
    }

    /**
     * Runs once the activity exists, which is what lets the action bar be reached.
     * getSupportActionBar returns null when the activity has no action bar, and the calls that
     * follow would then throw.
     */
    public void onActivityCreated(Bundle savedInstanceState){
        // Must be called first; the framework requires the superclass call from this lifecycle
        // method.
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(String.valueOf(getResources().getText(R.string.reports)));
        ((AppCompatActivity)getActivity()).getSupportActionBar().setIcon(R.mipmap.ic_launcher) ;
    }


    //------------------------------ Measurement Report Print Methods --------------------------------------------------------------------------------------------------

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public class MyPrintDocumentAdapter extends PrintDocumentAdapter
    {
        /**
         * Handed to PrintedPdfDocument in every onLayout call, which sizes each new document from
         * it and the chosen attributes.
         */
        Context context;
        /**
         * Set in onLayout from the media size and read in onWrite to size each page, so onWrite
         * depends on a layout pass having run first.
         */
        private int pageHeight;
        /**
         * Width in points, set together with pageHeight in onLayout; drawPage reads it back
         * through the page info to place the right end of each rule.
         */
        private int pageWidth;
        /**
         * Created in onLayout and closed and nulled at the end of each onWrite, whether the write
         * succeeds, fails or is cancelled.
         */
        public PdfDocument myPdfDocument;
        /**
         * Number of pages reported in onLayout and looped over in onWrite. drawPage draws its
         * table only for the first page, index 0.
         */
        public int totalpages = 1;

        /**
         * printMeasurements passes the activity as the context.
         */
        public MyPrintDocumentAdapter(Context context)
        {
            this.context = context;
        }

        /**
         * The print framework calls this whenever the user changes print attributes such as the
         * paper size, so each change rebuilds the document at the new size before a later write.
         */
        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
            // A new document is made on every layout pass, before the cancel check, and the one
            // an earlier pass left is closed. onWrite draws into whichever document the last
            // layout left here and needs it to be non-null.
            if (myPdfDocument != null) myPdfDocument.close();
            // PrintedPdfDocument takes its page size and margins from the chosen attributes; the
            // pages started in onWrite use their own size from pageWidth and pageHeight.
            myPdfDocument = new PrintedPdfDocument(context, newAttributes);

            // Mils are thousandths of an inch and a point is 1/72 inch: 11000 mils gives 792 and
            // 8500 mils gives 612.
            pageHeight = newAttributes.getMediaSize().getHeightMils() * 72 / 1000;
            pageWidth = newAttributes.getMediaSize().getWidthMils() * 72 / 1000;

            // The check comes after the document has been made, so a cancelled layout still leaves
            // a fresh document in myPdfDocument; the next layout or write closes it.
            if (cancellationSignal.isCanceled() ) {
                callback.onLayoutCancelled();
                return;
            }

            // The else branch is reached only if totalpages is set to 0 or below, since it starts
            // at 1 and nothing in this class changes it.
            if (totalpages > 0) {
                // The suggested file name uses the cycle chosen in the spinner, as drawPage does.
                selectedCycle = Integer.parseInt(spCycles.getSelectedItem().toString());
                // With cycle 2 selected the suggested file name is
                // "Cycle_2_Measurement_Report.pdf". The count given here must match what onWrite
                // produces.
                PrintDocumentInfo.Builder builder = new PrintDocumentInfo
                        .Builder("Cycle_" + selectedCycle + "_Measurement_Report.pdf")
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .setPageCount(totalpages);

                PrintDocumentInfo info = builder.build();
                // Passing true tells the framework that the content changed, so it asks for a
                // fresh onWrite rather than reusing earlier output.
                callback.onLayoutFinished(info, true);
            } else {
                // The text goes to the print framework as the failure reason.
                callback.onLayoutFailed("Page count is zero.");
            }
        }


        /**
         * Draws each requested page into the document left by the last onLayout, writes the whole
         * document to the descriptor the framework supplies, then closes and drops it. It relies
         * on myPdfDocument being non-null on entry.
         */
        @Override
        public void onWrite(final PageRange[] pageRanges, final ParcelFileDescriptor destination, final CancellationSignal cancellationSignal, final WriteResultCallback callback) {
            // Page indexes here are zero-based, matching the PageRange values the framework sends.
            for (int i = 0; i < totalpages; i++) {
                // Pages outside every requested range are never started, so they are left out of
                // the written file.
                if (pageInRange(pageRanges, i)) {
                    // The size comes from onLayout; for US letter media that is 612 by 792 points.
                    // The third argument is the zero-based page number.
                    PdfDocument.PageInfo newPage = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, i).create();

                    // The page is started before the cancel check, so a cancel leaves an open page
                    // that is dropped when the document is closed.
                    PdfDocument.Page page = myPdfDocument.startPage(newPage);

                    // On cancel the framework is told first, then the document is closed and
                    // nulled so nothing half-drawn can be written later.
                    if (cancellationSignal.isCanceled()) {
                        callback.onWriteCancelled();
                        myPdfDocument.close();
                        myPdfDocument = null;
                        return;
                    }
                    // drawPage receives the zero-based index and adds one itself, so index 0 is
                    // the page that gets the measurement table.
                    drawPage(page, i);
                    // A PdfDocument allows one open page at a time, so each page must be finished
                    // before the next startPage call and before writeTo.
                    myPdfDocument.finishPage(page);
                }
            }

            // writeTo writes every finished page to the stream opened on the destination's file
            // descriptor.
            try {
                myPdfDocument.writeTo(new FileOutputStream(destination.getFileDescriptor()));
            } catch (IOException e) {
                // The exception text becomes the failure message. The finally block still runs
                // afterward and closes the document.
                callback.onWriteFailed(e.toString());
                return;
            } finally {
                // On failure this runs after onWriteFailed and on success before onWriteFinished;
                // either way a later onWrite needs a new onLayout, since the field is null from
                // here on.
                myPdfDocument.close();
                myPdfDocument = null;
            }

            // Reports the requested ranges back as the pages written.
            callback.onWriteFinished(pageRanges);
        }
    }

    /**
     * Range bounds are inclusive at both ends and zero-based, so page 0 matches
     * PageRange.ALL_PAGES (start 0, end Integer.MAX_VALUE) as well as a range of 0 to 0. An empty
     * array matches nothing, and the document is then written with no pages.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean pageInRange(PageRange[] pageRanges, int page)
    {
        // Returns on the first range that holds the page, so overlapping ranges do not matter.
        for (int i = 0; i<pageRanges.length; i++)
        {
            if ((page >= pageRanges[i].getStart()) && (page <= pageRanges[i].getEnd()))
                return true;
        }
        return false;
    }


    /**
     * Draws the same header block on any page it is given, then the measurement table only when
     * the page is the first one. It fetches both measurement rows for the cycle selected at draw
     * time and lays out label, day 0, day 22 and change columns at fixed x positions, with one row
     * every 18 points.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void drawPage(PdfDocument.Page page, int pagenumber) {

        //Get the current date for reporting.
        String mydate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());

        // Everything drawn on this canvas is in PDF points, 72 to the inch, with y growing
        // downward.
        Canvas canvas = page.getCanvas();

        // After this step index 0 becomes 1, the only value for which the table below is drawn.
        pagenumber++; // Make sure page numbers start at 1

        // 72 points puts the first baseline one inch from the top; the 54-point margin is three
        // quarters of an inch.
        int titleBaseLine = 72;
        int leftMargin = 54;

        // One Paint object is reused for every draw call, so each size, color or typeface change
        // stays in effect for everything drawn after it until it is changed again.
        Paint paint = new Paint();
        paint.setTextSize(10);
        canvas.drawText("21 Day Complete Reboot", leftMargin, titleBaseLine, paint);

        // The header baselines fall at 72, 86, 100, 130 and 144 points, with the two 8-point lines
        // at 100 and 144.
        titleBaseLine += 14;   // next line
        canvas.drawText(String.valueOf(getResources().getText(R.string.business_by)), leftMargin, titleBaseLine, paint);

        titleBaseLine += 14;   // next line
        paint.setTextSize(8);
        canvas.drawText("Please Print Responsibly.", leftMargin, titleBaseLine, paint);

        titleBaseLine += 30;   // next line
        paint.setTextSize(10);
        canvas.drawText("Fitness Report - " + getResources().getText(R.string.workoutProgram_title), leftMargin, titleBaseLine, paint);

        titleBaseLine += 14;   // next line
        paint.setTextSize(8);
        canvas.drawText(mydate, leftMargin, titleBaseLine, paint);
        paint.setTextSize(10);

        //Create the database instance.
        GetLeanSQLiteHelper db = new GetLeanSQLiteHelper((MainActivity) getActivity());

        // Draw the page contents.
        PdfDocument.PageInfo pageInfo = page.getInfo();

        //Now add some text to the canvas.
        if (pagenumber == 1) {
            // Page 1 - Measurements for Cycle


            int lineheight;

            // Left edge of the first data column; the other columns are fixed offsets from it.
            int startPos;


            //Get measurement data.
            selectedCycle = Integer.parseInt(spCycles.getSelectedItem().toString());
            String theDate1 = "";
            String theDate2 = "";
            // The first read fills the day 0 column and the second the day 22 column. The code
            // below uses index 11 as a zero-based month, 12 as the day, 13 as the last date part,
            // 14 as weight, 15 to 25 as body measurements, 26 as the total and 27 as notes, so
            // each array needs at least 28 entries.
            String[] statsData1 = db.getMeasurementData(dbTable, userName, selectedCycle, 1);
            String[] statsData2 = db.getMeasurementData(dbTable, userName, selectedCycle, 2);

            // Modify array to replace zeros with blanks, if necessary.
            if (statsData1[13].equals("0")) {statsData1[13] = "";}
            if (statsData1[14].equals("0")) {statsData1[14] = "";}
            if (statsData1[15].equals("0")) {statsData1[15] = "";}
            if (statsData1[16].equals("0")) {statsData1[16] = "";}
            if (statsData1[17].equals("0")) {statsData1[17] = "";}
            if (statsData1[18].equals("0")) {statsData1[18] = "";}
            if (statsData1[19].equals("0")) {statsData1[19] = "";}
            if (statsData1[20].equals("0")) {statsData1[20] = "";}
            if (statsData1[21].equals("0")) {statsData1[21] = "";}
            if (statsData1[22].equals("0")) {statsData1[22] = "";}
            if (statsData1[23].equals("0")) {statsData1[23] = "";}
            if (statsData1[24].equals("0")) {statsData1[24] = "";}
            if (statsData1[25].equals("0")) {statsData1[25] = "";}
            if (statsData2[13].equals("0")) {statsData2[13] = "";}
            if (statsData2[14].equals("0")) {statsData2[14] = "";}
            if (statsData2[15].equals("0")) {statsData2[15] = "";}
            if (statsData2[16].equals("0")) {statsData2[16] = "";}
            if (statsData2[17].equals("0")) {statsData2[17] = "";}
            if (statsData2[18].equals("0")) {statsData2[18] = "";}
            if (statsData2[19].equals("0")) {statsData2[19] = "";}
            if (statsData2[20].equals("0")) {statsData2[20] = "";}
            if (statsData2[21].equals("0")) {statsData2[21] = "";}
            if (statsData2[22].equals("0")) {statsData2[22] = "";}
            if (statsData2[23].equals("0")) {statsData2[23] = "";}
            if (statsData2[24].equals("0")) {statsData2[24] = "";}
            if (statsData2[25].equals("0")) {statsData2[25] = "";}


            //Modify the titleBaseLine.
            titleBaseLine += 30;   // next line

            paint.setColor(Color.BLACK);
            paint.setTextSize(10);
            // Bold is used only for the heading and is reset to normal right after, since the
            // Paint is shared with every later line.
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            canvas.drawText("Measurements - Cycle " + selectedCycle,leftMargin,titleBaseLine,paint);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

            // The rule under the heading sits at 179.
            titleBaseLine += 5;   // next line
            // Rules run from the left margin to the same margin on the right. On a 612-point page
            // that is 54 to 558.
            canvas.drawLine(leftMargin,titleBaseLine,pageInfo.getPageWidth() - leftMargin,titleBaseLine,paint);
            // Column x positions are 174 for day 0, 249 for the first bar, 264 for day 22, 334 for
            // the second bar and 354 for the change.
            startPos = 174;
            paint.setColor(Color.BLACK); //Draw the Headers
            // The header row sits at 179 + 16 = 195; each data row adds 18, giving the date at
            // 213, neck at 231, and so on down to the total at 447.
            lineheight = titleBaseLine + 16;
            paint.setTextSize(10);
            paint.setColor(Color.BLACK);
            // Drawing an empty string leaves the label cell of the header row blank.
            canvas.drawText("", leftMargin, lineheight, paint);
            canvas.drawText(String.valueOf(getResources().getText(R.string.day_0)), startPos, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 75, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(getResources().getText(R.string.day_22)), startPos + 90, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 160, lineheight, paint);
            // Purple marks only the change column; each later cell sets black again before
            // drawing.
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple)); canvas.drawText(String.valueOf(getResources().getText(R.string.symbol_delta)),startPos + 180, lineheight, paint);
            // The rules use fixed y values 200, 218 and so on up to 452, each its row's baseline
            // plus 5. They do not follow titleBaseLine, so moving the header lines means updating
            // every one of these numbers.
            paint.setColor(Color.BLACK); canvas.drawLine(leftMargin,200,pageInfo.getPageWidth() - leftMargin,200,paint);
            lineheight = lineheight + 18;
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(getResources().getText(R.string.date)), leftMargin, lineheight, paint);
            // A stored month of "0" skips parsing and still ends up as 1 after the increment. With
            // month "4", day "15" and a non-blank index 13, the date reads "5-15-" followed by
            // that entry.
            int intMonth1 = 0;
            if (!statsData1[11].equals("0")) {
                intMonth1 = Integer.parseInt(statsData1[11]);
            }
            intMonth1++; //stored months start at 0
            // Index 13 has already passed through the blanking step above, so a missing year
            // is empty here.
            if (!statsData1[13].isEmpty()) {
                // The date is built only when index 13 is not blank, so a missing entry leaves the
                // cell empty instead of showing a partial date.
                theDate1 = intMonth1 + "-" + statsData1[12] + "-" + statsData1[13];
            }
            int intMonth2 = 0;                                           // create int month
            if (!statsData2[11].equals("0")) {                           // Make sure column is not zero
                intMonth2 = Integer.parseInt(statsData2[11]);            // Convert string to int
            }
            intMonth2++; //stored months start at 0
            if (!statsData2[13].isEmpty()) {                             // make sure date field is not blank
                theDate2 = intMonth2 + "-" + statsData2[12] + "-" + statsData2[13];   // combine them into output format
            }
            // Shows the combined date or an empty string when index 13 was blank.
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(theDate1), startPos, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 75, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(theDate2), startPos + 90, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 160, lineheight, paint);
            // The date row's change cell shows the symbol_minus_3 text rather than a computed
            // value.
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple)); canvas.drawText(String.valueOf(getResources().getText(R.string.symbol_minus_3)),startPos + 180, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawLine(leftMargin,218,pageInfo.getPageWidth() - leftMargin,218,paint);
            lineheight = lineheight + 18;
            // Each measurement follows one pattern: swap a comma decimal separator for a dot,
            // parse, then subtract day 0 from day 22. For example "14,5" becomes 14.5, and with
            // "13.75" on day 22 the change is -0.75, printed as "-0.75".
            Double neckDouble1 = 0.0;
            if (!statsData1[15].equals("0") && !statsData1[15].isEmpty() && !statsData1[15].equals("null")) {
                statsData1[15] = statsData1[15].replace(',', '.');
                // Double.parseDouble throws NumberFormatException for any text it cannot read,
                // such as "abc"; the comma swap only covers comma decimal separators.
                neckDouble1 = Double.parseDouble(statsData1[15]);
            }
            Double neckDouble2 = 0.0;
            if (!statsData2[15].equals("0") && !statsData2[15].isEmpty() && !statsData2[15].equals("null")) {
                statsData2[15] = statsData2[15].replace(',', '.');
                neckDouble2 = Double.parseDouble(statsData2[15]);
            }
            // The change is shown only when both cells hold text. A stored "null" is not empty, so
            // it counts as 0.0 and a change is still computed against it.
            String neckChg = "";
            if (!statsData1[15].equals("") && !statsData2[15].equals("")) {
                // Day 22 minus day 0, so a shrinking measurement gives a negative number.
                // String.format here uses the default locale, so in comma locales the output reads
                // "-0,75".
                neckChg = String.format("%.2f", neckDouble2 - neckDouble1);
            }
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(getResources().getText(R.string.stat_neck)), leftMargin, lineheight, paint);
            // The cell prints the array entry after the comma swap, so a stored "14,5" shows as
            // "14.5".
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData1[15]), startPos, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 75, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData2[15]), startPos + 90, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 160, lineheight, paint);
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple)); canvas.drawText(String.valueOf(neckChg),startPos + 180, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawLine(leftMargin,236,pageInfo.getPageWidth() - leftMargin,236,paint);
            lineheight = lineheight + 18;
            // Index 16 feeds the chest row, drawn at baseline 249 with its rule at 254.
            Double chestDouble1 = 0.0;
            if (!statsData1[16].equals("0") && !statsData1[16].isEmpty() && !statsData1[16].equals("null")) {
                statsData1[16] = statsData1[16].replace(',', '.');
                chestDouble1 = Double.parseDouble(statsData1[16]);
            }
            Double chestDouble2 = 0.0;
            if (!statsData2[16].equals("0") && !statsData2[16].isEmpty() && !statsData2[16].equals("null")) {
                statsData2[16] = statsData2[16].replace(',', '.');
                chestDouble2 = Double.parseDouble(statsData2[16]);
            }
            String chestChg = "";
            if (!statsData1[16].equals("") && !statsData2[16].equals("")) {
                chestChg = String.format("%.2f", chestDouble2 - chestDouble1);
            }
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(getResources().getText(R.string.stat_chest)), leftMargin, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData1[16]), startPos, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 75, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData2[16]), startPos + 90, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 160, lineheight, paint);
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple)); canvas.drawText(String.valueOf(chestChg),startPos + 180, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawLine(leftMargin,254,pageInfo.getPageWidth() - leftMargin,254,paint);
            lineheight = lineheight + 18;
            // Index 17 feeds the row labelled stat_armL.
            Double bicepLDouble1 = 0.0;
            if (!statsData1[17].equals("0") && !statsData1[17].isEmpty() && !statsData1[17].equals("null")) {
                statsData1[17] = statsData1[17].replace(',', '.');
                bicepLDouble1 = Double.parseDouble(statsData1[17]);
            }
            Double bicepLDouble2 = 0.0;
            if (!statsData2[17].equals("0") && !statsData2[17].isEmpty() && !statsData2[17].equals("null")) {
                statsData2[17] = statsData2[17].replace(',', '.');
                bicepLDouble2 = Double.parseDouble(statsData2[17]);
            }
            String bicepLChg = "";
            if (!statsData1[17].equals("") && !statsData2[17].equals("")) {
                bicepLChg = String.format("%.2f", bicepLDouble2 - bicepLDouble1);
            }
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(getResources().getText(R.string.stat_armL)), leftMargin, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData1[17]), startPos, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 75, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData2[17]), startPos + 90, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 160, lineheight, paint);
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple)); canvas.drawText(String.valueOf(bicepLChg),startPos + 180, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawLine(leftMargin,272,pageInfo.getPageWidth() - leftMargin,272,paint);
            lineheight = lineheight + 18;
            // Index 18 feeds the row labelled stat_armR.
            Double bicepRDouble1 = 0.0;
            if (!statsData1[18].equals("0") && !statsData1[18].isEmpty() && !statsData1[18].equals("null")) {
                statsData1[18] = statsData1[18].replace(',', '.');
                bicepRDouble1 = Double.parseDouble(statsData1[18]);
            }
            Double bicepRDouble2 = 0.0;
            if (!statsData2[18].equals("0") && !statsData2[18].isEmpty() && !statsData2[18].equals("null")) {
                statsData2[18] = statsData2[18].replace(',', '.');
                bicepRDouble2 = Double.parseDouble(statsData2[18]);
            }
            String bicepRChg = "";
            if (!statsData1[18].equals("") && !statsData2[18].equals("")) {
                bicepRChg = String.format("%.2f", bicepRDouble2 - bicepRDouble1);
            }
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(getResources().getText(R.string.stat_armR)), leftMargin, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData1[18]), startPos, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 75, lineheight, paint);
            paint.setColor(Color.BLACK);  canvas.drawText(String.valueOf(statsData2[18]), startPos + 90, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 160, lineheight, paint);
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple));  canvas.drawText(String.valueOf(bicepRChg),startPos + 180, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawLine(leftMargin,290,pageInfo.getPageWidth() - leftMargin,290,paint);
            lineheight = lineheight + 18;
            // Index 19 feeds the waist row.
            Double waistDouble1 = 0.0;
            if (!statsData1[19].equals("0") && !statsData1[19].isEmpty() && !statsData1[19].equals("null")) {
                statsData1[19] = statsData1[19].replace(',', '.');
                waistDouble1 = Double.parseDouble(statsData1[19]);
            }
            Double waistDouble2 = 0.0;
            if (!statsData2[19].equals("0") && !statsData2[19].isEmpty() && !statsData2[19].equals("null")) {
                statsData2[19] = statsData2[19].replace(',', '.');
                waistDouble2 = Double.parseDouble(statsData2[19]);
            }
            String waistChg = "";
            if (!statsData1[19].equals("") && !statsData2[19].equals("")) {
                waistChg = String.format("%.2f", waistDouble2 - waistDouble1);
            }
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(getResources().getText(R.string.stat_waist)), leftMargin, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData1[19]), startPos, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 75, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData2[19]), startPos + 90, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 160, lineheight, paint);
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple)); canvas.drawText(String.valueOf(waistChg),startPos + 180, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawLine(leftMargin,308,pageInfo.getPageWidth() - leftMargin,308,paint);
            lineheight = lineheight + 18;
            // Index 20 feeds the hips row.
            Double hipsDouble1 = 0.0;
            if (!statsData1[20].equals("0") && !statsData1[20].isEmpty() && !statsData1[20].equals("null")) {
                statsData1[20] = statsData1[20].replace(',', '.');
                hipsDouble1 = Double.parseDouble(statsData1[20]);
            }
            Double hipsDouble2 = 0.0;
            if (!statsData2[20].equals("0") && !statsData2[20].isEmpty() && !statsData2[20].equals("null")) {
                statsData2[20] = statsData2[20].replace(',', '.');
                hipsDouble2 = Double.parseDouble(statsData2[20]);
            }
            String hipsChg = "";
            if (!statsData1[20].equals("") && !statsData2[20].equals("")) {
                hipsChg = String.format("%.2f", hipsDouble2 - hipsDouble1);
            }
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(getResources().getText(R.string.stat_hips)), leftMargin, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData1[20]), startPos, lineheight, paint);
            paint.setColor(Color.BLACK);canvas.drawText("|", startPos + 75, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData2[20]), startPos + 90, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 160, lineheight, paint);
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple)); canvas.drawText(String.valueOf(hipsChg),startPos + 180, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawLine(leftMargin,326,pageInfo.getPageWidth() - leftMargin,326,paint);
            lineheight = lineheight + 18;
            // Index 21 feeds the row labelled stat_thighL.
            Double thighLDouble1 = 0.0;
            if (!statsData1[21].equals("0") && !statsData1[21].isEmpty() && !statsData1[21].equals("null")) {
                statsData1[21] = statsData1[21].replace(',', '.');
                thighLDouble1 = Double.parseDouble(statsData1[21]);
            }
            Double thighLDouble2 = 0.0;
            if (!statsData2[21].equals("0") && !statsData2[21].isEmpty() && !statsData2[21].equals("null")) {
                statsData2[21] = statsData2[21].replace(',', '.');
                thighLDouble2 = Double.parseDouble(statsData2[21]);
            }
            String thighLChg = "";
            if (!statsData1[21].equals("") && !statsData2[21].equals("")) {
                thighLChg = String.format("%.2f", thighLDouble2 - thighLDouble1);
            }
            paint.setColor(Color.BLACK);
            canvas.drawText(String.valueOf(getResources().getText(R.string.stat_thighL)), leftMargin, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData1[21]), startPos, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 75, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData2[21]), startPos + 90, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 160, lineheight, paint);
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple)); canvas.drawText(String.valueOf(thighLChg),startPos + 180, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawLine(leftMargin,344,pageInfo.getPageWidth() - leftMargin,344,paint);
            lineheight = lineheight + 18;
            // Index 22 feeds the row labelled stat_thighR.
            Double thighRDouble1 = 0.0;
            if (!statsData1[22].equals("0") && !statsData1[22].isEmpty() && !statsData1[22].equals("null")) {
                statsData1[22] = statsData1[22].replace(',', '.');
                thighRDouble1 = Double.parseDouble(statsData1[22]);
            }
            Double thighRDouble2 = 0.0;
            if (!statsData2[22].equals("0") && !statsData2[22].isEmpty() && !statsData2[22].equals("null")) {
                statsData2[22] = statsData2[22].replace(',', '.');
                thighRDouble2 = Double.parseDouble(statsData2[22]);
            }
            String thighRChg = "";
            if (!statsData1[22].equals("") && !statsData2[22].equals("")) {
                thighRChg = String.format("%.2f", thighRDouble2 - thighRDouble1);
            }
            paint.setColor(Color.BLACK);
            canvas.drawText(String.valueOf(getResources().getText(R.string.stat_thighR)), leftMargin, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData1[22]), startPos, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 75, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData2[22]), startPos + 90, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 160, lineheight, paint);
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple)); canvas.drawText(String.valueOf(thighRChg),startPos + 180, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawLine(leftMargin,362,pageInfo.getPageWidth() - leftMargin,362,paint);
            lineheight = lineheight + 18;
            // Index 23 feeds the row labelled stat_calfL.
            Double calfLDouble1 = 0.0;
            if (!statsData1[23].equals("0") && !statsData1[23].isEmpty() && !statsData1[23].equals("null")) {
                statsData1[23] = statsData1[23].replace(',', '.');
                calfLDouble1 = Double.parseDouble(statsData1[23]);
            }
            Double calfLDouble2 = 0.0;
            if (!statsData2[23].equals("0") && !statsData2[23].isEmpty() && !statsData2[23].equals("null")) {
                statsData2[23] = statsData2[23].replace(',', '.');
                calfLDouble2 = Double.parseDouble(statsData2[23]);
            }
            String calfLChg = "";
            if (!statsData1[23].equals("") && !statsData2[23].equals("")) {
                calfLChg = String.format("%.2f", calfLDouble2 - calfLDouble1);
            }
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(getResources().getText(R.string.stat_calfL)), leftMargin, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData1[23]), startPos, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 75, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData2[23]), startPos + 90, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 160, lineheight, paint);
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple)); canvas.drawText(String.valueOf(calfLChg),startPos + 180, lineheight, paint);
            paint.setColor(Color.BLACK);  canvas.drawLine(leftMargin,380,pageInfo.getPageWidth() - leftMargin,380,paint);
            lineheight = lineheight + 18;
            // Index 24 feeds the row labelled stat_calfR.
            Double calfRDouble1 = 0.0;
            if (!statsData1[24].equals("0") && !statsData1[24].isEmpty() && !statsData1[24].equals("null")) {
                statsData1[24] = statsData1[24].replace(',', '.');
                calfRDouble1 = Double.parseDouble(statsData1[24]);
            }
            Double calfRDouble2 = 0.0;
            if (!statsData2[24].equals("0") && !statsData2[24].isEmpty() && !statsData2[24].equals("null")) {
                statsData2[24] = statsData2[24].replace(',', '.');
                calfRDouble2 = Double.parseDouble(statsData2[24]);
            }
            String calfRChg = "";
            if (!statsData1[24].equals("") && !statsData2[24].equals("")) {
                calfRChg = String.format("%.2f", calfRDouble2 - calfRDouble1);
            }
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(getResources().getText(R.string.stat_calfR)), leftMargin, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData1[24]), startPos, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 75, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData2[24]), startPos + 90, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 160, lineheight, paint);
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple)); canvas.drawText(String.valueOf(calfRChg),startPos + 180, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawLine(leftMargin,398,pageInfo.getPageWidth() - leftMargin,398,paint);
            lineheight = lineheight + 18;
            // Index 25 feeds the body fat row, the last index covered by the blanking step.
            Double bodyfatDouble1 = 0.0;
            if (!statsData1[25].equals("0") && !statsData1[25].isEmpty() && !statsData1[25].equals("null")) {
                statsData1[25] = statsData1[25].replace(',', '.');
                bodyfatDouble1 = Double.parseDouble(statsData1[25]);
            }
            Double bodyfatDouble2 = 0.0;
            if (!statsData2[25].equals("0") && !statsData2[25].isEmpty() && !statsData2[25].equals("null")) {
                statsData2[25] = statsData2[25].replace(',', '.');
                bodyfatDouble2 = Double.parseDouble(statsData2[25]);
            }
            String bodyfatChg = "";
            if (!statsData1[25].equals("") && !statsData2[25].equals("")) {
                bodyfatChg = String.format("%.2f", bodyfatDouble2 - bodyfatDouble1);
            }
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(getResources().getText(R.string.stat_body_fat)), leftMargin, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData1[25]), startPos, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 75, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData2[25]), startPos + 90, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 160, lineheight, paint);
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple)); canvas.drawText(String.valueOf(bodyfatChg),startPos + 180, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawLine(leftMargin,416,pageInfo.getPageWidth() - leftMargin,416,paint);
            lineheight = lineheight + 18;
            // Index 14 is drawn after body fat although its index is lower; row order follows the
            // draw order here, not the index order.
            Double weightDouble1 = 0.0;
            if (!statsData1[14].equals("0") && !statsData1[14].isEmpty() && !statsData1[14].equals("null")) {
                statsData1[14] = statsData1[14].replace(',', '.');
                weightDouble1 = Double.parseDouble(statsData1[14]);
            }
            Double weightDouble2 = 0.0;
            if (!statsData2[14].equals("0") && !statsData2[14].isEmpty() && !statsData2[14].equals("null")) {
                statsData2[14] = statsData2[14].replace(',', '.');
                weightDouble2 = Double.parseDouble(statsData2[14]);
            }
            String weightChg = "";
            if (!statsData1[14].equals("") && !statsData2[14].equals("")) {
                weightChg = String.format("%.2f", weightDouble2 - weightDouble1);
            }
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(getResources().getText(R.string.stat_weight)), leftMargin, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData1[14]), startPos, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 75, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData2[14]), startPos + 90, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 160, lineheight, paint);
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple)); canvas.drawText(String.valueOf(weightChg),startPos + 180, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawLine(leftMargin,434,pageInfo.getPageWidth() - leftMargin,434,paint);
            lineheight = lineheight + 18;
            // Index 26 was not blanked, so a stored "0" shows as "0", is not parsed and counts as
            // 0.0. Against a day 22 total of "30" the change prints "30.00".
            Double totalDouble1 = 0.0;
            if (!statsData1[26].equals("0") && !statsData1[26].isEmpty() && !statsData1[26].equals("null")) {
                statsData1[26] = statsData1[26].replace(',', '.');
                totalDouble1 = Double.parseDouble(statsData1[26]);
            }
            Double totalDouble2 = 0.0;
            if (!statsData2[26].equals("0") && !statsData2[26].isEmpty() && !statsData2[26].equals("null")) {
                statsData2[26] = statsData2[26].replace(',', '.');
                totalDouble2 = Double.parseDouble(statsData2[26]);
            }
            String totalChg = "";
            if (!statsData1[26].equals("") && !statsData2[26].equals("")) {
                totalChg = String.format("%.2f", totalDouble2 - totalDouble1);
            }
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(getResources().getText(R.string.stat_total)), leftMargin, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData1[26]), startPos, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 75, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(statsData2[26]), startPos + 90, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawText("|", startPos + 160, lineheight, paint);
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple)); canvas.drawText(String.valueOf(totalChg),startPos + 180, lineheight, paint);
            paint.setColor(Color.BLACK); canvas.drawLine(leftMargin,452,pageInfo.getPageWidth() - leftMargin,452,paint);

            // The note headings sit at 447 + 30 = 477 and 525, each note text 18 points below its
            // heading.
            lineheight = lineheight + 30;
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(getResources().getText(R.string.notes_day_0)), leftMargin, lineheight, paint);
            lineheight = lineheight + 18;
            // Canvas.drawText does not wrap, so a note is drawn on one line however long it is. A
            // null entry prints as the text "null" through String.valueOf.
            canvas.drawText(String.valueOf(statsData1[27]), leftMargin, lineheight, paint);

            lineheight = lineheight + 30;
            paint.setColor(Color.BLACK); canvas.drawText(String.valueOf(getResources().getText(R.string.notes_day_22)), leftMargin, lineheight, paint);
            lineheight = lineheight + 18;
            canvas.drawText(String.valueOf(statsData2[27]), leftMargin, lineheight, paint);

        }



    } // end drawPage


    /**
     * Starts the system print dialog for the measurement report. The job name is the app name plus
     * " Document", and the null attributes leave paper size and other settings to the dialog.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void printMeasurements() {
        PrintManager printManager = (PrintManager) getActivity().getSystemService(Context.PRINT_SERVICE);
        String jobName = getString(R.string.app_name) + " Document";
        // The adapter keeps the activity as its context and calls back into this fragment, so the
        // fragment must stay attached while the print job is laid out and written.
        printManager.print(jobName, new MyPrintDocumentAdapter(getActivity()),null);

    }


    //------------------------------ Weight Report Print Methods --------------------------------------------------------------------------------------------------

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public class MyWeightPrintDocumentAdapter extends PrintDocumentAdapter
    {
        /**
         * Same layout and write lifecycle as MyPrintDocumentAdapter; only the suggested file name
         * and the page range and drawing helpers differ.
         */
        Context context;
        private int pageHeight;
        private int pageWidth;
        public PdfDocument myPdfDocument;
        /**
         * Starts at 1 and nothing in this class changes it, so the weight report is always a
         * single page.
         */
        public int totalpages = 1;

        public MyWeightPrintDocumentAdapter(Context context)
        {
            this.context = context;
        }

        /**
         * Called again whenever print attributes change, rebuilding the document at the new paper
         * size.
         */
        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
            // Closes the document left by an earlier layout pass before the new one replaces it.
            if (myPdfDocument != null) myPdfDocument.close();
            myPdfDocument = new PrintedPdfDocument(context, newAttributes);

            // Same points as the measurement adapter: 8500 mils wide gives 612 points and 11000
            // mils tall gives 792.
            pageHeight = newAttributes.getMediaSize().getHeightMils() * 72 / 1000;
            // These point sizes are what onWrite uses for each page it starts.
            pageWidth = newAttributes.getMediaSize().getWidthMils() * 72 / 1000;

            // Cancelled after the new document is made; that document is closed by the next layout
            // or write.
            if (cancellationSignal.isCanceled() ) {
                callback.onLayoutCancelled();
                return;
            }

            if (totalpages > 0) {
                // The file name uses the cycle chosen in the spinner, as in the measurement adapter.
                selectedCycle = Integer.parseInt(spCycles.getSelectedItem().toString());
                // With cycle 3 selected the suggested file name is "Cycle_3_Weight_Report.pdf".
                PrintDocumentInfo.Builder builder = new PrintDocumentInfo
                        .Builder("Cycle_" + selectedCycle + "_Weight_Report.pdf")
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .setPageCount(totalpages);

                PrintDocumentInfo info = builder.build();
                // True marks the content as changed, so the framework requests a new onWrite.
                callback.onLayoutFinished(info, true);
            } else {
                // Reached only if totalpages is set to 0 or below.
                callback.onLayoutFailed("Page count is zero.");
            }
        }


        /**
         * Draws requested pages through drawPageWeight into the document from the last onLayout,
         * writes it to the destination, then closes and nulls it in every outcome.
         */
        @Override
        public void onWrite(final PageRange[] pageRanges, final ParcelFileDescriptor destination, final CancellationSignal cancellationSignal, final WriteResultCallback callback) {
            for (int i = 0; i < totalpages; i++) {
                // Uses the weight copy of the range check; it follows the same inclusive,
                // zero-based rule.
                if (pageInRangeWeight(pageRanges, i)) {
                    PdfDocument.PageInfo newPage = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, i).create();

                    // The page is opened before the cancel check, so on cancel it is dropped along
                    // with the closed document.
                    PdfDocument.Page page = myPdfDocument.startPage(newPage);

                    if (cancellationSignal.isCanceled()) {
                        callback.onWriteCancelled();
                        myPdfDocument.close();
                        myPdfDocument = null;
                        return;
                    }
                    // Index 0 becomes page 1 inside drawPageWeight, the only page that gets the
                    // weight table.
                    drawPageWeight(page, i);
                    // Must be finished before writeTo, since a PdfDocument writes only finished
                    // pages.
                    myPdfDocument.finishPage(page);
                }
            }

            try {
                // Writes every finished page to the file descriptor the framework provided.
                myPdfDocument.writeTo(new FileOutputStream(destination.getFileDescriptor()));
            } catch (IOException e) {
                // The exception text becomes the failure message; the finally block then closes
                // the document.
                callback.onWriteFailed(e.toString());
                return;
            } finally {
                // Runs on both success and failure, so a later write needs a new layout pass.
                myPdfDocument.close();
                myPdfDocument = null;
            }

            // Echoes the requested ranges as the pages written.
            callback.onWriteFinished(pageRanges);
        }
    }

    /**
     * Starts the system print dialog for the weight report with the same job name scheme as
     * printMeasurements; the null attributes leave the settings to the dialog.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void printWeightReport() {
        PrintManager printManager = (PrintManager) getActivity().getSystemService(Context.PRINT_SERVICE);
        String jobName = getString(R.string.app_name) + " Document";
        // The adapter keeps the activity and reaches this fragment's spinner and drawing code, so
        // the fragment must stay attached during the job.
        printManager.print(jobName, new MyWeightPrintDocumentAdapter(getActivity()),null);

    }


    /**
     * Same inclusive, zero-based test as pageInRange; an empty array matches no page.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean pageInRangeWeight(PageRange[] pageRanges, int page)
    {
        // Returns on the first range that contains the page.
        for (int i = 0; i<pageRanges.length; i++)
        {
            if ((page >= pageRanges[i].getStart()) && (page <= pageRanges[i].getEnd()))
                return true;
        }
        return false;
    }


    /**
     * Draws the shared header block, then, on the first page only, the start weight line and one
     * row per day from the database for the cycle chosen at draw time. Each row shows day number,
     * weight in pounds and kilograms, and the change from the start weight with the entry's date.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void drawPageWeight(PdfDocument.Page page, int pagenumber) {

        //Get the current date for reporting.
        String mydate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime());

        Canvas canvas = page.getCanvas();

        // After the increment, index 0 becomes 1, the only value that draws the weight table.
        pagenumber++; // Make sure page numbers start at 1

        // Header baselines follow the measurement page: 72, 86, 100, 130 and 144 points.
        int titleBaseLine = 72;
        int leftMargin = 54;

        // One Paint serves every draw call, so size, color and typeface changes carry forward
        // until reset.
        Paint paint = new Paint();
        paint.setTextSize(10);
        canvas.drawText("21 Day Complete Reboot", leftMargin, titleBaseLine, paint);

        titleBaseLine += 14;   // next line
        canvas.drawText(String.valueOf(getResources().getText(R.string.business_by)), leftMargin, titleBaseLine, paint);

        titleBaseLine += 14;   // next line
        paint.setTextSize(8);
        canvas.drawText("Please Print Responsibly.", leftMargin, titleBaseLine, paint);

        titleBaseLine += 30;   // next line
        paint.setTextSize(10);
        canvas.drawText("Fitness Report - " + getResources().getText(R.string.workoutProgram_title), leftMargin, titleBaseLine, paint);

        titleBaseLine += 14;   // next line
        paint.setTextSize(8);
        canvas.drawText(mydate, leftMargin, titleBaseLine, paint);
        paint.setTextSize(10);

        //Create the database instance.
        GetLeanSQLiteHelper db = new GetLeanSQLiteHelper((MainActivity) getActivity());

        // Draw the page contents.
        PdfDocument.PageInfo pageInfo = page.getInfo();

        //Now add some text to the canvas.
        if (pagenumber == 1) {
            // Page 1 - Weight for Cycle


            int lineheight;

            // Read here for the heading and read again before the query below.
            selectedCycle = Integer.parseInt(spCycles.getSelectedItem().toString());

            //Modify the titleBaseLine.
            titleBaseLine += 30;   // next line

            paint.setColor(Color.BLACK);
            paint.setTextSize(10);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            // The heading lands at 144 + 30 = 174, drawn bold before the typeface is reset.
            canvas.drawText("Weight - Cycle " + selectedCycle, leftMargin, titleBaseLine, paint);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

            titleBaseLine += 5;   // next line
            // Rule under the heading at 179.
            canvas.drawLine(leftMargin, titleBaseLine, pageInfo.getPageWidth() - leftMargin, titleBaseLine, paint);
            paint.setColor(Color.BLACK); //Draw the start weight
            // The start weight line sits at 179 + 16 = 195.
            lineheight = titleBaseLine + 16;
            paint.setTextSize(10);
            paint.setColor(Color.BLACK);
            // Drawing an empty string here has no visible effect; the start weight line is drawn
            // over the same spot next.
            canvas.drawText("", leftMargin, lineheight, paint);
            // start_weight must be numeric text here. With "152" the kilogram value is 152 /
            // 2.2046, about 68.95, printed as "68.9".
            Double dStartWeight = Double.parseDouble(start_weight);
            Double start_weight_kg = dStartWeight / lb2kg;
            // The pound figure is the preference text exactly as stored, while the kilogram figure
            // is rounded to one decimal.
            canvas.drawText(getResources().getText(R.string.start_weight) + "   " + start_weight + "   lb  /  " + String.format("%.1f", start_weight_kg) + "   kg", leftMargin, lineheight, paint);

            paint.setColor(Color.BLACK);
            // Fixed rule at 200, five points under the start weight line.
            canvas.drawLine(leftMargin,200,pageInfo.getPageWidth() - leftMargin,200,paint);
            // The first day row sits at 195 + 18 = 213.
            lineheight = lineheight + 18;


            //Get weight data.
            selectedCycle = Integer.parseInt(spCycles.getSelectedItem().toString());
            // Rows are drawn in the order the helper returns them; an empty list leaves the page
            // with only the header and start weight line.
            List<Weight> weightList = db.getDayWeight4Report(userName, selectedCycle);
            for (Weight theWeight : weightList) {

                // A pound value of 0 marks a day with no weight; its row shows only the day label,
                // the day number at x 84 and the bar at x 114.
                if (theWeight.getWeight_lb() == 0) {
                    paint.setColor(Color.BLACK);
                    canvas.drawText(String.valueOf(getResources().getText(R.string.day)),leftMargin,lineheight,paint);
                    canvas.drawText(String.valueOf(theWeight.getWo_day()),84,lineheight,paint);
                    paint.setColor(Color.BLACK); canvas.drawText("|", 114, lineheight, paint);

                } else {
                    // The weight is rebuilt from its whole and fraction parts by putting "0." in
                    // front of the fraction: 150 and 5 give 150.5, while 150 and 25 give 150.25.
                    Double progressWeightLB = (double) theWeight.getWeight_lb();
                    String newDecWeight = ("0." + theWeight.getWeight_dec());
                    Double progressWeightDEC = Double.parseDouble(newDecWeight);
                    Double pwLBDEC = progressWeightLB + progressWeightDEC;
                    // The baseline is the preference start weight, while shareWeightReport takes
                    // it from the database, so the printed and shared progress differ if the two
                    // values differ.
                    Double progressStartWeight = Double.parseDouble(start_weight);
                    // With 150.5 against a start of 152 the change is -1.5, printed with "%.1f" as
                    // "-1.5".
                    Double progressMade = pwLBDEC - progressStartWeight;


                    paint.setColor(Color.BLACK);
                    canvas.drawText(String.valueOf(getResources().getText(R.string.day)), leftMargin, lineheight, paint);
                    canvas.drawText(String.valueOf(theWeight.getWo_day()), 84,lineheight,paint);
                    paint.setColor(Color.BLACK);
                    canvas.drawText("|", 114, lineheight, paint);
                    // Rebuilds the same total to get kilograms: 150.5 / 2.2046 is about 68.27,
                    // shown as "68.3".
                    Double newLb = (double) theWeight.getWeight_lb();
                    String dec = String.valueOf(theWeight.getWeight_dec());
                    Double newDec = Double.parseDouble("0." + dec);
                    Double newLbDec = newLb + newDec;
                    Double newKg = newLbDec / lb2kg;
                    // The pound text joins the two parts with a dot, so 150 and 5 show as "150.5
                    // lb  /  68.3 kg", starting at x 134.
                    canvas.drawText(String.valueOf(theWeight.getWeight_lb() + "." + theWeight.getWeight_dec()) + " lb  /  " + String.format("%.1f", newKg) + " kg", 134, lineheight, paint);
                    paint.setColor(Color.BLACK);
                    // The second bar sits at x 244, ahead of the purple change text at x 259.
                    canvas.drawText("|", 244, lineheight, paint);
                    paint.setColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple));
                    // The entry date prints as month/day/year exactly as stored, without the month
                    // increment the measurement report applies.
                    canvas.drawText(String.format("%.1f", progressMade) + "   (" + theWeight.getWo_date_month() + "/" + theWeight.getWo_date_day() + "/" + theWeight.getWo_date_year() + ")", 259, lineheight, paint);
                    paint.setColor(Color.BLACK);
                }
                // Each rule sits 5 points under its own row and moves with lineheight, unlike the
                // fixed rule positions on the measurement page.
                canvas.drawLine(leftMargin, lineheight + 5, pageInfo.getPageWidth() - leftMargin, lineheight + 5, paint);
                // Each row moves down 18 points; every row goes on this one page, as the adapter
                // lays out a single page.
                lineheight = lineheight + 18;
            }

        }

    } // end drawPageWeight


    //------------------------------ Measurement Report Share Methods --------------------------------------------------------------------------------------------------

    //Method to export text via email or other applications.
    public void shareStatsReport(int theCycle) {
        //Initialize database class.
        GetLeanSQLiteHelper db = new GetLeanSQLiteHelper((MainActivity) getActivity());

        //Read the measurements for the start and the end of the cycle.
        String[] statsData1 = db.getMeasurementData(dbTable, userName, theCycle, 1);
        // shareStatsReport reads the day 0 and day 22 measurement rows for the given cycle,
        // computes the same changes as drawPage, and sends one plain-text message through the
        // share chooser. Index use matches drawPage: 11 to 13 for the date, 14 weight, 15 to 25
        // measurements, 26 total and 27 notes.
        String[] statsData2 = db.getMeasurementData(dbTable, userName, theCycle, 2);

        // Modify array to replace zeros with blanks, if necessary.
        if (statsData1[13].equals("0")) {statsData1[13] = "";}
        // Indexes 13 to 25 go from "0" to empty text so unset values drop out of the message and
        // their changes are skipped; indexes 11, 12 and 26 keep a stored "0".
        if (statsData1[14].equals("0")) {statsData1[14] = "";}
        if (statsData1[15].equals("0")) {statsData1[15] = "";}
        if (statsData1[16].equals("0")) {statsData1[16] = "";}
        if (statsData1[17].equals("0")) {statsData1[17] = "";}
        if (statsData1[18].equals("0")) {statsData1[18] = "";}
        if (statsData1[19].equals("0")) {statsData1[19] = "";}
        if (statsData1[20].equals("0")) {statsData1[20] = "";}
        if (statsData1[21].equals("0")) {statsData1[21] = "";}
        if (statsData1[22].equals("0")) {statsData1[22] = "";}
        if (statsData1[23].equals("0")) {statsData1[23] = "";}
        if (statsData1[24].equals("0")) {statsData1[24] = "";}
        if (statsData1[25].equals("0")) {statsData1[25] = "";}
        if (statsData2[13].equals("0")) {statsData2[13] = "";}
        if (statsData2[14].equals("0")) {statsData2[14] = "";}
        if (statsData2[15].equals("0")) {statsData2[15] = "";}
        if (statsData2[16].equals("0")) {statsData2[16] = "";}
        if (statsData2[17].equals("0")) {statsData2[17] = "";}
        if (statsData2[18].equals("0")) {statsData2[18] = "";}
        if (statsData2[19].equals("0")) {statsData2[19] = "";}
        if (statsData2[20].equals("0")) {statsData2[20] = "";}
        if (statsData2[21].equals("0")) {statsData2[21] = "";}
        if (statsData2[22].equals("0")) {statsData2[22] = "";}
        if (statsData2[23].equals("0")) {statsData2[23] = "";}
        if (statsData2[24].equals("0")) {statsData2[24] = "";}
        if (statsData2[25].equals("0")) {statsData2[25] = "";}


        //share intent to send measurement data.
        Intent sendIntent = new Intent();
        // ACTION_SEND with the "text/plain" type set below lets any app that accepts shared text
        // appear in the chooser.
        sendIntent.setAction(Intent.ACTION_SEND);

        // For cycle 2 the subject reads the fixed prefix, then "Cycle 2 - ", then the progress
        // string resource.
        String staturdaySubject = "21 Day Fix: Cycle " + theCycle + " - " + String.valueOf(getResources().getText(R.string.progress));

        //Create dates for theDate0 and theDate22
        int intMonth0 = 0;
        // A stored "0" month skips parsing and still becomes 1 after the increment.
        if (!statsData1[11].equals("0")) {
            intMonth0 = Integer.parseInt(statsData1[11]);
        }
        intMonth0++; //stored months start at 0
        // Unlike the printed report, the date is built even when its parts are blank: month "0",
        // day "0" and a blanked index 13 give "1-0-".
        String theDate0 = intMonth0 + "-" + statsData1[12] + "-" + statsData1[13];
        int intMonth22 = 0;
        if (!statsData2[11].equals("0")) {
            intMonth22 = Integer.parseInt(statsData2[11]);
        }
        intMonth22++; //stored months start at 0
        // Built the same way from the day 22 row, with no check for blank parts.
        String theDate22 = intMonth22 + "-" + statsData2[12] + "-" + statsData2[13];


        //Calculate the changes.
        Double neckDouble1 = 0.0;
        // Same parse pattern as drawPage. The comma swap also rewrites the array entry, so the
        // message shows "14.5" for a stored "14,5".
        if (!statsData1[15].equals("0") && !statsData1[15].isEmpty() && !statsData1[15].equals("null")) {
            statsData1[15] = statsData1[15].replace(',', '.');
            neckDouble1 = Double.parseDouble(statsData1[15]);
        }
        Double neckDouble2 = 0.0;
        if (!statsData2[15].equals("0") && !statsData2[15].isEmpty() && !statsData2[15].equals("null")) {
            statsData2[15] = statsData2[15].replace(',', '.');
            neckDouble2 = Double.parseDouble(statsData2[15]);
        }
        String neckChg = "";
        if (!statsData1[15].equals("") && !statsData2[15].equals("")) {
            // Day 22 minus day 0 with two decimals in the default locale, such as "-0.75".
            neckChg = String.format("%.2f", neckDouble2 - neckDouble1);
        }
        // Index 16 supplies the chest line of the message.
        Double chestDouble1 = 0.0;
        if (!statsData1[16].equals("0") && !statsData1[16].isEmpty() && !statsData1[16].equals("null")) {
            statsData1[16] = statsData1[16].replace(',', '.');
            chestDouble1 = Double.parseDouble(statsData1[16]);
        }
        Double chestDouble2 = 0.0;
        if (!statsData2[16].equals("0") && !statsData2[16].isEmpty() && !statsData2[16].equals("null")) {
            statsData2[16] = statsData2[16].replace(',', '.');
            chestDouble2 = Double.parseDouble(statsData2[16]);
        }
        String chestChg = "";
        if (!statsData1[16].equals("") && !statsData2[16].equals("")) {
            chestChg = String.format("%.2f", chestDouble2 - chestDouble1);
        }
        // Indexes 17 and 18 supply the two arm lines.
        Double bicepLDouble1 = 0.0;
        if (!statsData1[17].equals("0") && !statsData1[17].isEmpty() && !statsData1[17].equals("null")) {
            statsData1[17] = statsData1[17].replace(',', '.');
            bicepLDouble1 = Double.parseDouble(statsData1[17]);
        }
        Double bicepLDouble2 = 0.0;
        if (!statsData2[17].equals("0") && !statsData2[17].isEmpty() && !statsData2[17].equals("null")) {
            statsData2[17] = statsData2[17].replace(',', '.');
            bicepLDouble2 = Double.parseDouble(statsData2[17]);
        }
        String bicepLChg = "";
        if (!statsData1[17].equals("") && !statsData2[17].equals("")) {
            bicepLChg = String.format("%.2f", bicepLDouble2 - bicepLDouble1);
        }
        Double bicepRDouble1 = 0.0;
        if (!statsData1[18].equals("0") && !statsData1[18].isEmpty() && !statsData1[18].equals("null")) {
            statsData1[18] = statsData1[18].replace(',', '.');
            bicepRDouble1 = Double.parseDouble(statsData1[18]);
        }
        Double bicepRDouble2 = 0.0;
        if (!statsData2[18].equals("0") && !statsData2[18].isEmpty() && !statsData2[18].equals("null")) {
            statsData2[18] = statsData2[18].replace(',', '.');
            bicepRDouble2 = Double.parseDouble(statsData2[18]);
        }
        String bicepRChg = "";
        if (!statsData1[18].equals("") && !statsData2[18].equals("")) {
            bicepRChg = String.format("%.2f", bicepRDouble2 - bicepRDouble1);
        }
        // Indexes 19 and 20 supply the waist and hips lines.
        Double waistDouble1 = 0.0;
        if (!statsData1[19].equals("0") && !statsData1[19].isEmpty() && !statsData1[19].equals("null")) {
            statsData1[19] = statsData1[19].replace(',', '.');
            waistDouble1 = Double.parseDouble(statsData1[19]);
        }
        Double waistDouble2 = 0.0;
        if (!statsData2[19].equals("0") && !statsData2[19].isEmpty() && !statsData2[19].equals("null")) {
            statsData2[19] = statsData2[19].replace(',', '.');
            waistDouble2 = Double.parseDouble(statsData2[19]);
        }
        String waistChg = "";
        if (!statsData1[19].equals("") && !statsData2[19].equals("")) {
            waistChg = String.format("%.2f", waistDouble2 - waistDouble1);
        }
        Double hipsDouble1 = 0.0;
        if (!statsData1[20].equals("0") && !statsData1[20].isEmpty() && !statsData1[20].equals("null")) {
            statsData1[20] = statsData1[20].replace(',', '.');
            hipsDouble1 = Double.parseDouble(statsData1[20]);
        }
        Double hipsDouble2 = 0.0;
        if (!statsData2[20].equals("0") && !statsData2[20].isEmpty() && !statsData2[20].equals("null")) {
            statsData2[20] = statsData2[20].replace(',', '.');
            hipsDouble2 = Double.parseDouble(statsData2[20]);
        }
        String hipsChg = "";
        if (!statsData1[20].equals("") && !statsData2[20].equals("")) {
            hipsChg = String.format("%.2f", hipsDouble2 - hipsDouble1);
        }
        // Indexes 21 and 22 supply the two thigh lines.
        Double thighLDouble1 = 0.0;
        if (!statsData1[21].equals("0") && !statsData1[21].isEmpty() && !statsData1[21].equals("null")) {
            statsData1[21] = statsData1[21].replace(',', '.');
            thighLDouble1 = Double.parseDouble(statsData1[21]);
        }
        Double thighLDouble2 = 0.0;
        if (!statsData2[21].equals("0") && !statsData2[21].isEmpty() && !statsData2[21].equals("null")) {
            statsData2[21] = statsData2[21].replace(',', '.');
            thighLDouble2 = Double.parseDouble(statsData2[21]);
        }
        String thighLChg = "";
        if (!statsData1[21].equals("") && !statsData2[21].equals("")) {
            thighLChg = String.format("%.2f", thighLDouble2 - thighLDouble1);
        }
        Double thighRDouble1 = 0.0;
        if (!statsData1[22].equals("0") && !statsData1[22].isEmpty() && !statsData1[22].equals("null")) {
            statsData1[22] = statsData1[22].replace(',', '.');
            thighRDouble1 = Double.parseDouble(statsData1[22]);
        }
        Double thighRDouble2 = 0.0;
        if (!statsData2[22].equals("0") && !statsData2[22].isEmpty() && !statsData2[22].equals("null")) {
            statsData2[22] = statsData2[22].replace(',', '.');
            thighRDouble2 = Double.parseDouble(statsData2[22]);
        }
        String thighRChg = "";
        if (!statsData1[22].equals("") && !statsData2[22].equals("")) {
            thighRChg = String.format("%.2f", thighRDouble2 - thighRDouble1);
        }
        // Indexes 23 and 24 supply the two calf lines.
        Double calfLDouble1 = 0.0;
        if (!statsData1[23].equals("0") && !statsData1[23].isEmpty() && !statsData1[23].equals("null")) {
            statsData1[23] = statsData1[23].replace(',', '.');
            calfLDouble1 = Double.parseDouble(statsData1[23]);
        }
        Double calfLDouble2 = 0.0;
        if (!statsData2[23].equals("0") && !statsData2[23].isEmpty() && !statsData2[23].equals("null")) {
            statsData2[23] = statsData2[23].replace(',', '.');
            calfLDouble2 = Double.parseDouble(statsData2[23]);
        }
        String calfLChg = "";
        if (!statsData1[23].equals("") && !statsData2[23].equals("")) {
            calfLChg = String.format("%.2f", calfLDouble2 - calfLDouble1);
        }
        Double calfRDouble1 = 0.0;
        if (!statsData1[24].equals("0") && !statsData1[24].isEmpty() && !statsData1[24].equals("null")) {
            statsData1[24] = statsData1[24].replace(',', '.');
            calfRDouble1 = Double.parseDouble(statsData1[24]);
        }
        Double calfRDouble2 = 0.0;
        if (!statsData2[24].equals("0") && !statsData2[24].isEmpty() && !statsData2[24].equals("null")) {
            statsData2[24] = statsData2[24].replace(',', '.');
            calfRDouble2 = Double.parseDouble(statsData2[24]);
        }
        String calfRChg = "";
        if (!statsData1[24].equals("") && !statsData2[24].equals("")) {
            calfRChg = String.format("%.2f", calfRDouble2 - calfRDouble1);
        }
        // Weight is worked out after the calves and before body fat, matching the line order of
        // the message, while the printed table draws body fat first.
        Double weightDouble1 = 0.0;
        if (!statsData1[14].equals("0") && !statsData1[14].isEmpty() && !statsData1[14].equals("null")) {
            statsData1[14] = statsData1[14].replace(',', '.');
            weightDouble1 = Double.parseDouble(statsData1[14]);
        }
        Double weightDouble2 = 0.0;
        if (!statsData2[14].equals("0") && !statsData2[14].isEmpty() && !statsData2[14].equals("null")) {
            statsData2[14] = statsData2[14].replace(',', '.');
            weightDouble2 = Double.parseDouble(statsData2[14]);
        }
        String weightChg = "";
        if (!statsData1[14].equals("") && !statsData2[14].equals("")) {
            weightChg = String.format("%.2f", weightDouble2 - weightDouble1);
        }
        // Index 25, the last one blanked, supplies the body fat line.
        Double bodyfatDouble1 = 0.0;
        if (!statsData1[25].equals("0") && !statsData1[25].isEmpty() && !statsData1[25].equals("null")) {
            statsData1[25] = statsData1[25].replace(',', '.');
            bodyfatDouble1 = Double.parseDouble(statsData1[25]);
        }
        Double bodyfatDouble2 = 0.0;
        if (!statsData2[25].equals("0") && !statsData2[25].isEmpty() && !statsData2[25].equals("null")) {
            statsData2[25] = statsData2[25].replace(',', '.');
            bodyfatDouble2 = Double.parseDouble(statsData2[25]);
        }
        String bodyfatChg = "";
        if (!statsData1[25].equals("") && !statsData2[25].equals("")) {
            bodyfatChg = String.format("%.2f", bodyfatDouble2 - bodyfatDouble1);
        }
        // Index 26 was not blanked, so a "0" stays in the message text and counts as 0.0 in the
        // change.
        Double totalDouble1 = 0.0;
        if (!statsData1[26].equals("0") && !statsData1[26].isEmpty() && !statsData1[26].equals("null")) {
            statsData1[26] = statsData1[26].replace(',', '.');
            totalDouble1 = Double.parseDouble(statsData1[26]);
        }
        Double totalDouble2 = 0.0;
        if (!statsData2[26].equals("0") && !statsData2[26].isEmpty() && !statsData2[26].equals("null")) {
            statsData2[26] = statsData2[26].replace(',', '.');
            totalDouble2 = Double.parseDouble(statsData2[26]);
        }
        String totalChg = "";
        if (!statsData1[26].equals("") && !statsData2[26].equals("")) {
            totalChg = String.format("%.2f", totalDouble2 - totalDouble1);
        }


        //Combine data for email body.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, staturdaySubject);
        // One line per item in the form "label:  before  after = change"; a blanked value leaves a
        // double space, and a skipped change leaves the text after "= " empty. Both notes follow,
        // each under its own heading line.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "I wanted to share my 21 Day Fix progress!" + " \n\n" +
                String.valueOf(getResources().getText(R.string.cycle)) + " " + theCycle + "\n" +
                "Before  " + "   After " + " and Change" + "\n" +
                String.valueOf(getResources().getText(R.string.date)) + ":  " + theDate0 + "  " + theDate22 + "\n" +
                String.valueOf(getResources().getText(R.string.stat_neck)) + ":  " + statsData1[15] + "  " + statsData2[15] + " = " + neckChg + "\n" +
                String.valueOf(getResources().getText(R.string.stat_chest)) + ":  " + statsData1[16] + "  " + statsData2[16] + " = " + chestChg + "\n" +
                String.valueOf(getResources().getText(R.string.stat_armL)) + ":  " + statsData1[17] + "  " + statsData2[17] + " = " + bicepLChg + "\n" +
                String.valueOf(getResources().getText(R.string.stat_armR)) + ":  " + statsData1[18] + "  " + statsData2[18] + " = " + bicepRChg + "\n" +
                String.valueOf(getResources().getText(R.string.stat_waist)) + ":  " + statsData1[19] + "  " + statsData2[19] + " = " + waistChg + "\n" +
                String.valueOf(getResources().getText(R.string.stat_hips)) + ":  " + statsData1[20] + "  " + statsData2[20] + " = " + hipsChg + "\n" +
                String.valueOf(getResources().getText(R.string.stat_thighL)) + ":  " + statsData1[21] + "  " + statsData2[21] + " = " + thighLChg + "\n" +
                String.valueOf(getResources().getText(R.string.stat_thighR)) + ":  " + statsData1[22] + "  " + statsData2[22] + " = " + thighRChg + "\n" +
                String.valueOf(getResources().getText(R.string.stat_calfL)) + ":  " + statsData1[23] + "  " + statsData2[23] + " = " + calfLChg + "\n" +
                String.valueOf(getResources().getText(R.string.stat_calfR)) + ":  " + statsData1[24] + "  " + statsData2[24] + " = " + calfRChg + "\n" +
                String.valueOf(getResources().getText(R.string.stat_weight)) + ":  " + statsData1[14] + "  " + statsData2[14] + " = " + weightChg + "\n" +
                String.valueOf(getResources().getText(R.string.stat_body_fat)) + ":  " + statsData1[25] + "  " + statsData2[25] + " = " + bodyfatChg + "\n" +
                String.valueOf(getResources().getText(R.string.stat_total)) + ":  " + statsData1[26] + "  " + statsData2[26] + " = " + totalChg + "\n\n" +
                String.valueOf(getResources().getText(R.string.notes)) + " (Day 0):  " + "\n" + statsData1[27] + "\n\n" +
                String.valueOf(getResources().getText(R.string.notes)) + " (Day 22):  " + "\n" + statsData2[27] + "\n\n\n" +
                "21 Day Complete Reboot" + "\n" +
                "by Sample Apps Ltd" + "\n" +
                "https://play.google.com/store/apps/details?id=YOUR_APP_ID");
        // The plain-text type decides which targets the chooser offers.
        sendIntent.setType("text/plain");
        //Show available communication apps for the user to choose from.
        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send_to)));

    }



    //------------------------------ Weight Report Share Methods --------------------------------------------------------------------------------------------------

    //Method to export text via email or other applications.
    public void shareWeightReport(int theCycle) {
        //Initialize database class.
        GetLeanSQLiteHelper db = new GetLeanSQLiteHelper((MainActivity) getActivity());

        //share intent to send weight data.
        Intent sendIntent = new Intent();
        // shareWeightReport builds one plain-text line per day for the given cycle, taking the
        // start date and start weight from the database rather than from preferences, and sends
        // the text through the share chooser.
        sendIntent.setAction(Intent.ACTION_SEND);

        // The subject adds "Weight " before the progress string, setting it apart from the
        // measurement share.
        String staturdaySubject = "21 Day Fix: Cycle " + theCycle + " - " + "Weight " + String.valueOf(getResources().getText(R.string.progress));

        //Cycle data with start date
        List<Weight> weightList = db.getDayWeight4Report(userName, theCycle);
        // Entry 0 is shown as the start date and entry 1 is parsed as the start weight in pounds.
        String[] startDateWeight = db.getCycleStartDateStartWeight(userName, theCycle);
        // The entry must be numeric text, or Double.parseDouble throws NumberFormatException
        // before any message is built.
        Double dStartWeight = Double.parseDouble(startDateWeight[1]);
        // With "152" this gives about 68.95, shown below as "68.9".
        Double start_weight_kg = dStartWeight / lb2kg;
        // The message grows by string concatenation, one piece per step in the loop below.
        String thisMessage = "";

        //Combine data for email body.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, staturdaySubject);
        // The header lines carry the cycle, start date and start weight before the daily rows.
        thisMessage = thisMessage + "I wanted to share my 21 Day Fix weight progress!" + " \n\n";
        thisMessage = thisMessage + String.valueOf(getResources().getText(R.string.cycle)) + " " + theCycle + "\n";
        thisMessage = thisMessage + String.valueOf(getResources().getText(R.string.start_date)) + " " + startDateWeight[0] + "\n";
        // For a start weight of "152" this line reads "152 lb / 68.9 kg" after the start_weight
        // label, followed by a blank line.
        thisMessage = thisMessage + String.valueOf(getResources().getText(R.string.start_weight)) + " " + startDateWeight[1] + " lb / " + String.format("%.1f", start_weight_kg) + " kg" + "\n\n";
        for (Weight theWeight : weightList) {
            // A zero pound value marks a missing entry; its line is the day label, a space, the
            // day number and three commas, such as "4,,," after the label, keeping the field count
            // of full rows.
            if (theWeight.getWeight_lb() == 0) {
                thisMessage = thisMessage + String.valueOf(getResources().getText(R.string.day)) + " " + String.valueOf(theWeight.getWo_day()) + "," ;
                thisMessage = thisMessage + ",,";

            } else {
                // Same rebuild as the printed report: 150 and 5 give 150.5.
                Double progressWeightLB = (double) theWeight.getWeight_lb();
                String newDecWeight = ("0." + theWeight.getWeight_dec());
                Double progressWeightDEC = Double.parseDouble(newDecWeight);
                Double pwLBDEC = progressWeightLB + progressWeightDEC;
                // Progress is taken against this cycle's stored start weight, the one the message
                // shows.
                Double progressStartWeight = dStartWeight;
                // 150.5 against a stored start of 152 gives -1.5, shown as "-1.5 lb".
                Double progressMade = pwLBDEC - progressStartWeight;

                // Fields in a full row are comma-separated: day, weight, change with date.
                thisMessage = thisMessage + String.valueOf(getResources().getText(R.string.day)) + " " + theWeight.getWo_day() + ",";
                Double newLb = (double) theWeight.getWeight_lb();
                String dec = String.valueOf(theWeight.getWeight_dec());
                Double newDec = Double.parseDouble("0." + dec);
                Double newLbDec = newLb + newDec;
                Double newKg = newLbDec / lb2kg;
                // Adds the weight field, such as "150.5 lb  /  68.3 kg", then a comma.
                thisMessage = thisMessage + String.valueOf(theWeight.getWeight_lb() + "." + theWeight.getWeight_dec()) + " lb  /  " + String.format("%.1f", newKg) + " kg" + ",";
                // The date prints as month/day/year exactly as stored, with no month increment.
                thisMessage = thisMessage + String.format("%.1f", progressMade) + " lb,   " + "(" + theWeight.getWo_date_month() + "/" + theWeight.getWo_date_day() + "/" + theWeight.getWo_date_year() + ")";
            }
            // Each day ends with a newline, whether the entry was filled or empty.
            thisMessage = thisMessage + "\n";
        }
        // Three newlines separate the daily rows from the closing lines.
        sendIntent.putExtra(Intent.EXTRA_TEXT,thisMessage + "\n" + "\n" + "\n" +
                "21 Day Complete Reboot" + "\n" +
                "by Sample Apps Ltd" + "\n" +
                "https://play.google.com/store/apps/details?id=YOUR_APP_ID");
        // Plain text, so the chooser lists apps that accept shared text.
        sendIntent.setType("text/plain");
        //Show available communication apps for the user to choose from.
        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send_to)));

    }

}
