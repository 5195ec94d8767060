/*
 * Serves as the MIDlet entry point and holds fixed English string tables that other classes read
 * by index, as SplashCanvas does with UI_TEXTS and BUTTON_LABELS. The first startApp call builds
 * mainCanvas and startupScreen, runs the r and mainCanvas set-up calls in a fixed order, and shows
 * the startup screen; any failure falls back to mainCanvas. A later call after pauseApp picks the
 * startup screen, mainCanvas or the screen already current, using startupDone and
 * startupScreen.b_3. The static instance and mainCanvas fields let other code reach the running
 * MIDlet and its main canvas.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class WebClient extends MIDlet {

    /**
     * Set on the first start and used by every later startApp branch to switch screens.
     */
    public Display display = null;

    /**
     * Set by pauseApp and cleared at the end of the resume branch, so only the first startApp
     * after a pause takes that branch.
     */
    private boolean paused = false;
    /**
     * Cleared before any set-up step runs, so a first start that fails partway is not retried by a
     * later startApp call.
     */
    private boolean firstStart = true;

    /**
     * Set by mainCanvas.d() once start-up has ended, and read only when resuming after a pause.
     * Until then a resume shows startupScreen.
     */
    public boolean startupDone = false;
    /**
     * The full screen setting, read during first start. The same value is also stored in
     * startupScreen.b and passed to mainCanvas.a.
     */
    public boolean fullScreen = false;
    /**
     * Static so that other classes reach it as WebClient.mainCanvas; SplashCanvas reads its d and
     * a_8 fields this way.
     */
    public static aj mainCanvas = null;
    /**
     * Shown while start-up runs; on resume it is shown again only under the checks in startApp.
     */
    public am startupScreen = null;
    /**
     * Assigned in the constructor, so it refers to the most recently constructed MIDlet.
     */
    public static WebClient instance = null;

    /**
     * Entries are looked up by position, so empty strings hold their slots and new labels belong
     * at the end. Inserting one in the middle would shift every later index.
     */
    public static final String[] MENU_LABELS = {
        "Open", "Navigation", "Tools", "Phones", "Preferences", "Exit",
        "Home Page", "Enter URL", "Quick Search", "Bookmarks", "Search", "Site",
        "Help", "Reload", "", "Forward", "Save Target As",
        "System Settings", "Display Settings", "Network Settings", "Browser Settings",
        "Forward", "Back", "Tabs", "Right Switch", "Left Switch", "New Tab", "Close Tab",
        "Open in Background", "", "", "Add Bookmark", "Reload", "Send SMS",
        "Personal Settings", "Copy", "Selected Text", "Selected Links", "Current Screen",
        "File Manager",
        "File",
        "Download Manager", "Save Target As", "My Shortcuts", "Default", "Clear History",
        "Find in Page", "Zoom Image", "Page Content", "Save to UCDisk", "Make Call",
        "Themes",
        "",
        "Rotate Screen", "Check Network", "Run in Background", "Close Others",
        "Save image", "Close Tab", "History", "Quick Menu", "Font size", "Large", "Medium",
        "Small", "About", "Auto Refresh", "Share", "Operating mode", "Common Mode",
        "Mouse Mode", "UC Basics", "Site Sharing",
        "Share by SMS"
    };

    /**
     * Index 12 labels the shutter command and index 1 the cancel command in SplashCanvas. The
     * empty string at index 6 keeps the later indices in place.
     */
    public static final String[] BUTTON_LABELS = {
        "Menu", "Cancel",
        "Save", "Forward", "Back", "OK", "", "Back", "Switch", "Select", "Search", "Micro", "Photo", "Remake"
    };

    public static final String[] DIALOG_LABELS = {
        "OK", // 0
        "Cancel", // 1
        "Clear", // 2
        "Paste", // 3
        "Input History" // 4
    };

    /**
     * The run of empty strings pads the table so that Opening... keeps its fixed index.
     */
    public static final String[] PROGRESS_LABELS = {
        "Connecting ", "Receiving data", "Download Image", "Opening Page",
        "Wait Auto Refresh", "", "", "", "", "", "", "", "", "", "Opening..."
    };

    public static final String[] ERROR_PAGE_TEXTS = {
        "Page Load Error", // 0
        "Error Code:", // 1
        "Response Code:", // 2
        "* Please check the network configuration is correct", // 3
        "* This site may not be available or too busy", // 4
        "Try following step: ", // 5
        "Back", // 6
        "Retry", // 7
        "Check Network", // 8
        "Try Search" // 9
    };

    /**
     * Repeated words such as Disable and Reject sit at distinct indices, and each is used by
     * position, so duplicates cannot be merged without shifting later lookups.
     */
    public static final String[] SETTINGS_TEXTS = {
        "Font size", "Small", "Medium", "Large",
        "Image Quality", "No Image", "Micro", "Low", "Normal", "High",
        "Network Type", "Monternet", "Direct Internet",
        "Cached Page", "Page Size", "Download Block Size",
        "Use Phone Browser", "HTTP", "Pre-read Type",
        "No", "Yes",
        "",
        "Smooth scrolling", "Full Screen", "System Settings",
        "Save Successfully",
        "Secondary connection",
        "Save Login Information", "Auto Login", "Browser Type",
        "Browser Identification (UA)",
        "WAP compression transit",
        "Browser",
        "Page Optimization", "Content Folding",
        "Disable", "Disable",
        "UA type",
        "Shadow Connection (For SE non touch screen Phone).",
        "Background Lights",
        "Rotate Screen Settings", "Rotate to Left", "Rotate to Right", "Scroll Bar Settings",
        "Reject", "Proxy server settings", "Default Proxy",
        "Pop-up Information","Reject","Accept",
        "Advanced Auto Fill URL Input",
		"Zoom Mode",
		"Sound Alert",
        ""
    };

    /**
     * SplashCanvas reads indices 105, 108 and 109 for its status lines and 110 to 113 for its
     * four-line info screen. The table runs to index 117.
     */
    public static final String[] UI_TEXTS = {
    	"Submit","Reset", "Please Enter URL", "Search", "Zoom Ratio", "Please Select", "Normal Network", "Network connection error, please contact your service provider or contact textwright from help page.",
        "Recommended that you quit the browser and re-initialize the UC,", "Bookmarks", "History", "More", "Space Key", "Tip: less available storage space, please clean up the disk data!",
		"Manage Themes", "Use", "More Themes>>", "Subject to install over the limit",
        "\"OK\" to call the built-in browser to download; attention nokia s40 third edition mobile phones need to exit the program and click the link to download.",
		"Untitled", "Please enter Keyword", "Statistics", "This theme is not compatible, please download the other themes",
		"Phone number", "Message Content", "Send", "Tell a Friend", "Use", "Send SMS","Notice","Sure to Exit UC 7.2 Browser? Translated by ~textwright~","Pixels","Notice",
        "Copy Failed", "Clipboard is Empty!", "Clipboard","OK", "Modify", "Delete", "Delete All", "Back", "Login",
        "Page Info", "Page URL", "Link URL", "Image URL",
        "Available memory","Total Memory","Operation Successful!","Sure to do this?","Operation Failed!","Browse ...","No input records!","Page URL:","Focus Image URL:","Focus Link URL:",
        "Page Title:","Images:","Total Objects:","Total Memory:","Available memory:","Upload","Download","Page Cache","Input History","Browsing History","Traffic Log","Cookies","Clear Success!","Edit","Error",
        "Search Engine","Tabs limit is ",
        "\"OK\" to call the built-in browser to download, instant installation; press OK to continue, nokia s40 mobile phones need to exit the program after the download. \"Cancel\" will use the HTTP download, can not immediately install",
        "Hey, I'm using UC Browser. It has superfast browsing, multitab, download manager and many more features. Visit http://forum.browser.example to download.",
        "Original Image", "Screen adaptation", "File Name", "Installation", "Open", "Save", "Cancel",
        ": Calling own browser to download and install",
        ": Calling native browser to download and open the file",
        ": The UC browser to download and save to your phone", "Tips / Information", "Installation failed", "Themes",
        "Preview: You can directly view file content", ": Not recommended options for advanced users only", "(Recommended)", "(Not recommended)",
        "Please enter the refresh interval (seconds)", "Refresh Time Between 30-999 Seconds.","UC browser ready to restore the default settings and delete all user data?",
        "Default a key here to enlarge","Copy Success","Copy fails, too many duplicate content","Paste fails, too many contents","Switched to ", "Pattern",
		"Please enter Text",
        "Do Not Support","This feature is used to send ordinary text messages, will not incur additional costs.",
        "Upload Image", "Initialize Camera ...", "Image Size:", "Uploading Image", "Initialization Failed!", "Capturing Photo...",
        "Start camera fails, we recommend that you restart your browser and try again", "\u3010Tips\u3011",
        "1. The first time Sony Ericsson camera phones need to restart the browser,", "2. System calls asking whether to allow the camera, select a", "Select Share Site","Data Updating, Please Wait", "Scan Failed!","Delete all Clipboard Items?"  };

    /**
     * The trailing index comments cover only the first seven entries; later positions are found by
     * counting.
     */
    public static final String[] BOOKMARK_TEXTS = {
        "Bookmarks", "Menu", "Back", "Open", "New", // 0-4
        "New Bookmarks", "New Folder", // 5,6
        "Manage", "Edit", "Move Up", "Move Down", "Move to Folder",
        "Synchronization Manager",
        "Delete", "Delete All",
        "Export", "Import",
        "New Bookmarks", "Folder", "Title", "Address", "Save",
        "Edit Bookmark","Edit Folder",
        "OK","Sure to Delete Bookmarks?","Folder","/","OK to delete all bookmarks?","Enter content is not complete, please fill out the full and continue!",
		"Bookmark Sync","Open in Background","Bookmark with same name already exists, overwrite?","Move to Top","Move to Bottom",
        "Share Bookmark"
    };

    public static final String[] SHORTCUT_TEXTS = {"Default","Space Key","The shortcut keys can not be modified!","Save Successful!"};

    /**
     * The empty string at index 4 keeps the install address label at index 5.
     */
    public static final String[] UPDATE_TEXTS = {
        "Check Updates", "View Details",
        "Server busy, please wait update!", "Download upgrade package (direct download with their own browser):","", "Download guide Installation Address", "Client Upgrade"
    };
    /**
     * Entries 3 to 9 are field labels that follow Type at index 2, and the error message closes
     * the table at index 10.
     */
    public static final String[] OMA_TEXTS = {
        "OMA Download", "Download file by OMA agreement?",
        "Type", // 2
        "Name", "Size", "Vendor", "ObjectURI", "InstallNotifyURI", "NextURI", "InstallParam",
        "OMA  Error Massage, OjbectURI does not exist"
    };
    public static final String[] FILE_TEXTS = {
        "File System", // 0
        "Back",// 1
        "Menu", // 2
        "Open", // 3
        "Delete", // 4
        "Copy",// 5
        "Paste",// 6
        "Rename",// 7
        "Operating",// 8
        "Properties", // 9
        "Location", // 10
        "Size", // 11
        "Modified Time",// 12
        "Readable", // 13
        "Writable", // 14
        "Hide", // 15
        "Name", // 16
        "Copy successful, select the folder Paste.", // 17
        "Please copy the file!", // 18
        "Select Folder", // 19
        "Exit", // 20
        "Select File", // 21
        "File operation failed!", // 22
        "Download", // 23
        "File Name", // 24
        "Please enter the file name",//25
        "Save path",//26
        "Please select Folder", // 27
        "Save",// 28
        "* Check the file name is too long",// 29
        "Please check whether the file name contains special characters", //30
        "File already exists, please rename filename to save!",// 31
        "Create file failed:"//32
        , "Proposed to amend the document management rights.", //33
        "Please try another Folder",//34

        "* By phone, UC rename this file to download;", //35
        "Data saved into memory card or in the download folder file \"_\" was renamed in to \".\" Can be installed properly.", //36

        "Download Task Successfully Added", //37
        "Successfully Downloaded", //38
        "The file not support for HTTP, paused will re-downloading it, continue?", //39
        "Downloading Files, Sure to Quit?", //40
        "Image", //41
        "Music", //42
        "Ringtone", //43
        "Image", //44
        "Video", //45
        "Cancel Select", //46
        "Saved Pages","Saved Pages", //47-48
        "* Tips *" ,//49
        "* Some phones restrict file name can not be too long", //50
        "* Some phones restrict file name can not be Chinese", //51
        "* Some phones restrict file name can not contain special characters", //52
        "* Make sure save the path of non-root directory", //53
        "Successfully Saved. To Open go \"menu / open / saved pages\""};   //54

    /**
     * The empty string after Downloading tasks holds index 14.
     */
    public static final String[] DOWNLOAD_TEXTS = {

        "Switch","Exit","Download Manager","Pause Download","Continue to download","Re-Download",
        "Delete Task","Waiting","Paused","Done","Error","Delete Source File","Task Already  downloaded",
        "Downloading tasks","","Details","Save path","File Size","Already  Downloaded","Speed","File Manager",
        "Support HTTP","Delete All","Failed to create file","Upload","Disk Space is Full","Advanced",
        "New Download","Downloading","Downloaded","Start All","Pause All","UC browser 7.2",
		"Use Phone Browser", "Theme Downloaded, Install It Now?","Install Theme","Theme Downloaded, To Install Visit Download Manager"
        };
    public static final String[] THEME_TEXTS = {
		"Themes", "Classic theme", "Night mode"};

    public static final String[] STARTUP_TEXTS ={
    "Initializing:"," UC browser 7.2","Configuration data"," Dynamic Data"," Checking Updates",
	" Update Data"," Enter in UC 7.2"," Cancel","Testing Network","Welcome to UC browser","Startup",
	" Network Test Completed","Detecting Device Font, Please Wait...","for","Time","","Network Failure",
	"Contact your local operator opened the proposed data service packages","Mobile Card:","Unicom card:",
	"Telecom Card:","tel:10086","tel:10010","tel:10000","Click to call","Click Here to go Home Page"};

        /**
         * The trailing comma after Delete adds no element, so the table has six entries.
         */
        public static final String[] TAB_MENU_TEXTS =  {
        "OK","Open In New Tab","Symbols / paste (*)","Clear","Back","Delete",};
        /**
         * The new-tab hint appears twice, at indices 4 and 7. Both slots are kept because lookups
         * go by position.
         */
        public static final String[] KEY_HINTS = {
        "Press '0 'key for Home Page","Press '9 'key for Forward",
        "Press '7 'key for Back","Press the '*' key for Reload",
        "Press '1 'key for New Tab","Press '3 'to Switch Tab","Press' # +2' key for Bookmark",
        "Press '1 'key for New Tab","Press '1 'key for Add Bookmark"
        };
        public static final String[] KEY_ACTIONS = {
        "Home Page","Quick Menu","Move Up","Switch","Page Up/Move Left","Confirm","Page Down/Move Right",
        "Back","Move Down","Forward","Reload","Enter Address","Open In Background","Bookmarks","Previous Tab",
        "Add Bookmark","Quick Search","Close Tab","File Manager","Copy","Page Top/Bottom","No Image/Normal",
        "Switch Fullscreen","System Settings","Pop-up menu","Page Info","Clear History","Download Manager",
        "Change Theme","Rotate Screen","Save image","Open the read-link"};

    public WebClient() {
        instance = this;
    }

    /**
     * Called by the platform at launch and after each resume. The three branches are first start,
     * resume after pauseApp, and any other call.
     */
    public void startApp() {
        if (firstStart) {
            firstStart = false;
            try {
                // Obtained before anything else, since both the catch block and later resumes set
                // screens through it.
                display = Display.getDisplay(this);
                // Built before the r calls, one of which takes it as an argument.
                mainCanvas = new aj(this);
                // The r calls run in this order before the a_17 check. The boolean returned by
                // r.a(mainCanvas) is passed straight into r.a(boolean).
                r.g();
                r.f();
                r.b(false);
                boolean touchScreen = r.a(mainCanvas);
                r.a(touchScreen);
                // notifyDestroyed only asks the platform to end the MIDlet and does not leave this
                // method, so the steps below still run after a negative result.
                if (mainCanvas.a_17(al.k, 5) < 0) {
                    notifyDestroyed();
                }
                startupScreen = new am(this);
                // One value is written to three places: startupScreen.b, fullScreen, and the
                // argument of mainCanvas.a.
                boolean full = r.a(aj.f_9);
                startupScreen.b = full;
                fullScreen = full;
                // startupScreen becomes current before mainCanvas finishes its g() and a(full)
                // steps.
                display.setCurrent(startupScreen);
                startupScreen.d(1);
                mainCanvas.g();
                mainCanvas.a(full);
            } catch (Throwable e) {
                display.setCurrent(mainCanvas);
            } finally {
            	// Runs after both success and failure. The null check covers a failure that
            	// happened before mainCanvas was assigned.
            	if ( mainCanvas != null )
            		mainCanvas.d();
            }
        } else if (this.paused) {
            // Resume path. startupScreen is used only when it exists and its b_3 equals 1.
            if (startupDone) {
                if (startupScreen != null && startupScreen.b_3 == 1) {
                    display.setCurrent(startupScreen);
                } else {
                    // If no screen is current, or an am is on screen, mainCanvas takes over. Any
                    // other screen the user was on is set again so it returns to view.
                    if (display.getCurrent() == null || display.getCurrent() instanceof am) {
                        display.setCurrent(mainCanvas);
                    } else {
                        display.setCurrent(display.getCurrent());
                    }
                }
            } else {
                // If startupScreen is null, the display keeps whatever was current.
                if (startupScreen != null) {
                    display.setCurrent(startupScreen);
                }
            }
            // Cleared whichever screen was chosen, so a later call without a new pause takes the
            // last branch.
            this.paused = false;
        } else {
            // Reached only when startApp runs again with no pauseApp in between.
            this.display.setCurrent(mainCanvas);
        }
    }

    /**
     * Only records the pause; screens and resources are left as they are, and startApp picks the
     * screen on return.
     */
    public void pauseApp() {
        this.paused = true;
    }

    /**
     * Calls mainCanvas.w() for both values of unconditional. With no throws clause it cannot raise
     * MIDletStateChangeException, so a destroy request is never refused.
     */
    public void destroyApp(boolean unconditional) {
        mainCanvas.w();
    }

}
