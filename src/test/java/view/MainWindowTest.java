/*
 * Drives real MainWindow instances through their package-visible members. Every Swing call runs on
 * the event dispatch thread through edt, and the loader threads returned by loadXmi and
 * openProject are joined before the table is read. user.home is pointed at a fresh temporary
 * directory before any window exists, so the history file and the saved or exported files land
 * there. Every window is disposed after each test. Some tests write small XMI documents of their
 * own to check how links between classes are counted.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import Metrics.Metric;
import jxl.Sheet;
import jxl.Workbook;
import jxl.format.Colour;

/**
 * Runs each job on a real main window, on the model in src/test/resources/model.xmi:
 * Animal, Dog extends Animal, Puppy extends Dog, the interface Food, and Owner.
 */
class MainWindowTest {

    /**
     * A relative path, so the tests must run from the project root.
     */
    static final File XMI = new File("src/test/resources/model.xmi");
    static Path home;

    @BeforeAll
    static void home() throws Exception {
        // Set once for the whole class, before any window reads user.home; all tests share this
        // directory and its history file.
        home = Files.createTempDirectory("home");
        System.setProperty("user.home", home.toString());
    }

    @AfterEach
    void close() throws Exception {
        // Disposing every window, dialogs included, keeps one test's dialogs from being counted by
        // the next, as analysisOrExportBeforeAnyXmiSaysSo counts them.
        edt(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
            return null;
        });
    }

    /**
     * Runs the action on the event thread and waits for it. task.get gives its value or rethrows
     * its failure wrapped in an ExecutionException, so an error inside Swing code fails the test.
     */
    static <T> T edt(Callable<T> action) throws Exception {
        FutureTask<T> task = new FutureTask<T>(action);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }

    static MainWindow window() throws Exception {
        return edt(() -> {
            MainWindow window = new MainWindow();
            window.setVisible(true);
            return window;
        });
    }

    static MainWindow loaded() throws Exception {
        return loaded(XMI);
    }

    static MainWindow loaded(File xmi) throws Exception {
        MainWindow window = window();
        // The returned thread ends only after the table lists the classes. It is joined outside
        // edt because it needs the event thread for invokeAndWait, and joining it there would
        // never end.
        edt(() -> window.loadXmi(xmi)).join();
        return window;
    }

    static List<Object> column(MainWindow window, int column) throws Exception {
        return edt(() -> {
            Object[] values = new Object[window.table.getRowCount()];
            for (int i = 0; i < values.length; i++) {
                values[i] = window.table.getValueAt(i, column);
            }
            return Arrays.asList(values);
        });
    }

    static Color background(MainWindow window, int row, int column) throws Exception {
        // prepareRenderer gives the component just as the table would paint that cell, so its
        // background is the colour the renderer chose.
        return edt(() -> window.table.prepareRenderer(window.table.getCellRenderer(row, column), row, column).getBackground());
    }

    @Test
    void mainOpensTheWindowAndReadsTheRecentFiles() throws Exception {
        // main only queues the window's creation; the task edt queues runs after it, so the window
        // is already built and visible by then.
        MainWindow.main(new String[0]);
        MainWindow window = edt(() -> (MainWindow) Arrays.stream(Frame.getFrames())
                .filter(frame -> frame instanceof MainWindow && frame.isVisible()).findFirst().get());
        // File, Edit, Analysis and Help.
        assertEquals(4, window.getJMenuBar().getMenuCount());
        assertTrue(window.table.isShowing() && window.bar.isShowing());
        assertTrue(new File(home.toFile(), ".uml_metrics_historic").exists());
    }

    @Test
    void loadXmiListsTheClasses() throws Exception {
        MainWindow window = loaded();
        assertEquals("Class", window.table.getColumnName(0));
        assertEquals(List.of("Animal", "Dog", "Puppy", "Food", "Owner"), column(window, 0));
    }

    @Test
    void metricsTableValuesAndColours() throws Exception {
        MainWindow window = loaded();
        edt(() -> { window.showMetrics(); return null; });
        assertEquals("Number of Public Attributes", window.table.getColumnName(1));
        assertEquals("Depth of Inheritance", window.table.getColumnName(4));
        // Columns 1 to 4 are Npa, Npm, Cof and Dit, in the order showMetrics builds them; rows
        // follow the class order listed above.
        assertEquals(List.of("1.0", "0.0", "0.0", "0.0", "2.0"), column(window, 1));
        assertEquals(List.of("1.0", "2.0", "0.0", "1.0", "1.0"), column(window, 2));
        assertEquals(List.of("2.0", "2.0", "0.0", "1.0", "0.0"), column(window, 3));
        // DIT: Animal is the root, Dog its child and Puppy its grandchild.
        assertEquals(List.of("0.0", "1.0", "2.0", "0.0", "0.0"), column(window, 4));
        // Row 2, column 4 is Puppy's Dit of 2.0, drawn red; row 1, column 3 is Dog's Cof of 2.0,
        // drawn yellow; Animal's Dit of 0.0 stays white.
        assertEquals(Color.RED, background(window, 2, 4));
        assertEquals(Color.YELLOW, background(window, 1, 3));
        assertEquals(Color.WHITE, background(window, 0, 4));
    }

    static MainWindow metricsOf(String elements) throws Exception {
        File file = Files.createTempFile(home, "model", ".xmi").toFile();
        // A minimal XMI document holding only the given elements under the extension, so each test
        // can build its own small model.
        Files.writeString(file.toPath(), "<xmi:XMI xmlns:xmi=\"http://schema.omg.org/spec/XMI/2.1\"><xmi:Extension><elements>"
                + elements + "</elements></xmi:Extension></xmi:XMI>");
        MainWindow window = loaded(file);
        edt(() -> { window.showMetrics(); return null; });
        return window;
    }

    static String element(String id, String name, String links) {
        return "<element xmi:type=\"uml:Class\" xmi:idref=\"" + id + "\" name=\"" + name + "\">" + links + "</element>";
    }

    @Test
    void eachClassKeepsOnlyItsOwnRelationships() throws Exception {
        // Form's parent X1 is outside the model: it counts one level and leads to no class.
        String dogToAnimal = "<links><Generalization start=\"C1\" end=\"C2\"/></links>";
        // Both Dog and Animal carry the same Dog-to-Animal link, yet only Dog, the link's start,
        // gets depth 1.0.
        MainWindow window = metricsOf(element("C1", "Dog", dogToAnimal) + element("C2", "Animal", dogToAnimal)
                + element("C3", "Form", "<links><Generalization start=\"C3\" end=\"X1\"/></links>"));
        assertEquals(List.of("1.0", "0.0", "1.0"), column(window, 4));
        // An empty links element ends Base's links there, before Shape's.
        String circleToShape = "<links><Association start=\"C3\" end=\"C2\"/></links>";
        window = metricsOf(element("C1", "Base", "<links/>") + element("C2", "Shape", circleToShape)
                + element("C3", "Circle", circleToShape));
        // The expected Cof values are Base 0.0, Shape 1.0 and Circle 0.0, though Shape and Circle
        // carry the same association.
        assertEquals(List.of("0.0", "1.0", "0.0"), column(window, 3));
    }

    @Test
    void badSmellRatings() throws Exception {
        MainWindow window = loaded();
        edt(() -> { window.showBadSmells(); return null; });
        assertEquals("Data Class", window.table.getColumnName(4));
        // Column 1 is Indecent Exposure and column 4 is Data Class; in both, only Owner, the fifth
        // class, rates Average. Column 2, Shotgun Surgery, rates every class Good.
        assertEquals(List.of("Good", "Good", "Good", "Good", "Average"), column(window, 1));
        assertEquals(List.of("Good", "Good", "Good", "Good", "Average"), column(window, 4));
        assertEquals(List.of("Good", "Good", "Good", "Good", "Good"), column(window, 2));
    }

    @Test
    void exportWritesTheTableWithItsColours() throws Exception {
        MainWindow window = loaded();
        File file = home.resolve("metrics.xls").toFile();
        // Both calls run in one event-thread task, so the export reads the metrics table just
        // built, with shown set to the metrics view.
        edt(() -> { window.showMetrics(); window.exportExcel(file); return null; });
        Sheet sheet = Workbook.getWorkbook(file).getSheet(0);
        assertEquals("Class", sheet.getCell(0, 0).getContents());
        assertEquals("Depth of Inheritance", sheet.getCell(4, 0).getContents());
        // Sheet cells are addressed column first, then row, with row 0 the header, so row 3 is
        // Puppy, the third class.
        assertEquals("Puppy", sheet.getCell(0, 3).getContents());
        assertEquals("2.0", sheet.getCell(4, 3).getContents());
        assertEquals(Colour.RED, sheet.getCell(4, 3).getCellFormat().getBackgroundColour());

        // Exporting the bad-smell view to the same file replaces the sheet; Owner's Average rating
        // in row 5 comes out yellow.
        edt(() -> { window.showBadSmells(); window.exportExcel(file); return null; });
        sheet = Workbook.getWorkbook(file).getSheet(0);
        assertEquals("Average", sheet.getCell(1, 5).getContents());
        assertEquals(Colour.YELLOW, sheet.getCell(1, 5).getCellFormat().getBackgroundColour());
    }

    @Test
    void analysisOrExportBeforeAnyXmiSaysSo() throws Exception {
        MainWindow window = window();
        File file = home.resolve("none.xls").toFile();
        // Without a model, both calls show the message and return, so no file is written and the
        // table gets no columns.
        edt(() -> { window.showMetrics(); window.exportExcel(file); return null; });
        assertFalse(file.exists());
        assertEquals(0, window.table.getColumnCount());
        // Each call opens its own message dialog, so two are counted; the dialog's title holds the
        // message text.
        assertEquals(2, edt(() -> Arrays.stream(Window.getWindows()).filter(w -> w instanceof DialogFile
                && w.isVisible() && ((DialogFile) w).getTitle().equals("Load an XMI file first.")).count()));
    }

    @Test
    void savedProjectOpensAgainInANewWindow() throws Exception {
        MainWindow first = window();
        File file = home.resolve("pets.project").toFile();
        // newProject and loadXmi run in one task, and the loader thread is joined outside the
        // event thread.
        edt(() -> { first.newProject("Pets"); return first.loadXmi(XMI); }).join();
        // Metric 3 gets new texts, max 5 and medium 1 before the project is saved, so the second
        // window must read them back.
        edt(() -> { first.editMetric(3, "Depth", "D", "Parents above", 5, 1); first.saveProject(file); return null; });

        MainWindow second = window();
        // openProject returns the loader of the saved model path, and the join waits for the class
        // list before it is checked.
        edt(() -> second.openProject(file)).join();
        assertEquals("Pets", second.project.getName());
        assertEquals(List.of("Animal", "Dog", "Puppy", "Food", "Owner"), column(second, 0));
        Metric dit = second.project.getAllMetrics().get(3);
        assertEquals(List.of("Depth", "D", "Parents above", 5, 1),
                List.of(dit.getName(), dit.getShortName(), dit.getDescription(), dit.getMax(), dit.getMedium()));
    }

    @Test
    void aProjectFileWithoutMetricsKeepsTheSettings() throws Exception {
        File file = home.resolve("old.project").toFile();
        // A hand-written file holding a name and a model path, followed by lines that are not read
        // as metric settings; opening it keeps the defaults, Npa max 10 and medium 1.
        Files.writeString(file.toPath(), "Old\n" + XMI.getAbsolutePath() + "\nSomething else\nName\nN\nD\n1\n0");
        MainWindow window = window();
        edt(() -> window.openProject(file)).join();
        assertEquals("Old", window.project.getName());
        assertEquals(5, window.table.getRowCount());
        Metric npa = window.project.getAllMetrics().get(0);
        assertEquals(List.of("Number of Public Attributes", 10, 1), List.of(npa.getName(), npa.getMax(), npa.getMedium()));
    }

    @Test
    void editedMaxChangesColourAndRating() throws Exception {
        MainWindow window = loaded();
        edt(() -> { window.showMetrics(); return null; });
        // Owner's Npa of 2.0 is yellow under max 10; once max and medium become 1 it turns red,
        // and its Indecent Exposure rating becomes Bad.
        assertEquals(Color.YELLOW, background(window, 4, 1));
        edt(() -> { window.editMetric(0, "Public attributes", "Npa", "", 1, 1); return null; });
        assertEquals("Public attributes", window.table.getColumnName(1));
        assertEquals(Color.RED, background(window, 4, 1));
        edt(() -> { window.showBadSmells(); return null; });
        assertEquals("Bad", window.table.getValueAt(4, 1));
    }

    @Test
    void recentFilesSurviveANewWindowAndReopen() throws Exception {
        MainWindow first = window();
        File file = home.resolve("recent.project").toFile();
        edt(() -> { first.newProject("Recent"); return first.loadXmi(XMI); }).join();
        edt(() -> { first.saveProject(file); return null; });

        MainWindow second = window();
        // The second window reads the history file the first one wrote, so its recent menus
        // already list both the model and the project.
        assertTrue(Arrays.stream(second.recentXmi.getMenuComponents())
                .anyMatch(item -> ((JMenuItem) item).getText().equals(XMI.getAbsolutePath())));
        JMenuItem project = second.recentProjects.getItem(0);
        assertEquals(file.getAbsolutePath(), project.getText());
        // The click runs the recent-project action: confirmClose asks nothing, since the fresh
        // window has no name and no model, and then openProject starts the load.
        edt(() -> { project.doClick(); return null; });
        // The loader thread started by the click is not returned, so the test polls up to 100
        // times at 100 ms, about ten seconds, until rows appear.
        for (int i = 0; i < 100 && second.table.getRowCount() == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals("Recent", second.project.getName());
        assertEquals(5, second.table.getRowCount());
    }

    @Test
    void helpAnswersTheChosenQuestion() throws Exception {
        MainWindow window = window();
        // The question text must match an entry of HelpQuestions exactly for its answer to be
        // found.
        assertTrue(window.helpAnswer("How to edit metrics?").startsWith("Go to the edit menu and click edit Metrics."));
    }
}
