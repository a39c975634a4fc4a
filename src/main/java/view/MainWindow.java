/*
 * Builds the Swing window that drives one NewProject. Menu actions load an XMI model and fill a
 * read-only table with the class names, then with either four metric columns or four bad-smell
 * columns. The table can be exported to an Excel file, and the project can be saved or reopened.
 * The field shown records which of the three views is on screen, so a later export and a metric
 * edit can pick the matching colouring or rebuild the same view. Loading runs on two worker
 * threads plus a third that waits for both and then refills the table on the event thread. A
 * Historic of recent project and XMI files is read from, or first written to, a file in the home
 * directory; it is rewritten after each load, save or open, and both recent menus are rebuilt from
 * it.
 */
package view;

import Export.ExportToExcel;
import Metrics.Metric;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import project.NewProject;

/**
 * The main window: it holds one NewProject and joins the menus to the analysis, the export, the
 * project files, the recent files and the help.
 */
public class MainWindow extends JFrame {

    /**
     * Replaced by a fresh NewProject in newProject and openProject; the menu actions read this
     * field when they run, so they work on whichever project is current then.
     */
    NewProject project = new NewProject();
    /**
     * Cells cannot be edited, so the table only ever holds what fill put there.
     */
    final DefaultTableModel model = new DefaultTableModel() {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    final JTable table = new JTable(model);
    final JProgressBar bar = new JProgressBar();
    final JMenu recentProjects = new JMenu("Recent projects");
    final JMenu recentXmi = new JMenu("Recent XMI files");
    private final MyRenderer renderer = new MyRenderer();
    private final HelpQuestions help = new HelpQuestions();
    private final Historic historic = new Historic(5);
    /**
     * The path is taken from the user.home property when the window is constructed, so changing
     * that property afterwards does not move an existing window's history.
     */
    private final File historicFile = new File(System.getProperty("user.home"), ".uml_metrics_historic");
    /**
     * What the table shows: 0 the classes, 1 the metrics, 2 the bad smells.
     */
    private int shown;

    public MainWindow() {
        super("UML metrics and bad smells");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        table.setDefaultRenderer(Object.class, renderer);
        // The border grey is given as RGB and turned into hue, saturation and brightness, the
        // three parts Color.getHSBColor takes.
        float[] grid = new ConvertRGBToHSBColor().colorBorder(new int[] {128, 128, 128});
        table.setGridColor(Color.getHSBColor(grid[0], grid[1], grid[2]));
        bar.setStringPainted(true);
        add(new JScrollPane(table), BorderLayout.CENTER);
        add(bar, BorderLayout.SOUTH);

        JMenu file = new JMenu("File");
        item(file, "New project", e -> {
            // confirmClose runs first; when it gives false, askName is never shown and the null
            // name leaves the project as it is. A cancelled name dialog also gives null.
            String name = confirmClose() ? askName() : null;
            if (name != null) {
                newProject(name);
            }
        });
        item(file, "Open project", e -> {
            // As with New project, refusing to close the open project skips the file dialog
            // entirely.
            File chosen = confirmClose() ? choose(false) : null;
            if (chosen != null) {
                open(chosen);
            }
        });
        item(file, "Save project", e -> save());
        file.addSeparator();
        item(file, "Load XMI", e -> {
            File chosen = choose(false);
            if (chosen != null) {
                loadXmi(chosen);
            }
        });
        item(file, "Export to Excel", e -> {
            File chosen = ready() ? choose(true) : null;
            if (chosen != null) {
                try {
                    // The name check is case-sensitive: report stays report.xls after the suffix
                    // is added, report.xls is kept as is, and report.XLS becomes report.XLS.xls.
                    exportExcel(chosen.getName().endsWith(".xls") ? chosen : new File(chosen.getPath() + ".xls"));
                } catch (IOException ex) {
                    message("Could not write " + chosen.getName());
                }
            }
        });
        file.addSeparator();
        file.add(recentProjects);
        file.add(recentXmi);
        JMenu edit = new JMenu("Edit");
        item(edit, "Edit metrics", e -> chooseMetric());
        JMenu analysis = new JMenu("Analysis");
        item(analysis, "Metrics", e -> showMetrics());
        item(analysis, "Bad smells", e -> showBadSmells());
        JMenu helpMenu = new JMenu("Help");
        item(helpMenu, "Questions", e -> askHelp());
        JMenuBar menus = new JMenuBar();
        for (JMenu menu : new JMenu[] {file, edit, analysis, helpMenu}) {
            menus.add(menu);
        }
        setJMenuBar(menus);

        // At first start there is no history file, so the empty history is written to create it;
        // later starts read it back. A FileNotFoundException only prints its trace, and the window
        // still opens with whatever the history holds.
        try {
            if (historicFile.exists()) {
                historic.loadHistoric(historicFile);
            } else {
                historic.writeHistoric(historicFile);
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        recentMenus();
        setSize(800, 500);
        setLocationRelativeTo(null);
    }

    public static void main(String[] args) {
        // The window is built and shown on the event dispatch thread, where Swing components must
        // be created.
        SwingUtilities.invokeLater(() -> new MainWindow().setVisible(true));
    }

    private static void item(JMenu menu, String text, ActionListener action) {
        JMenuItem item = new JMenuItem(text);
        item.addActionListener(action);
        menu.add(item);
    }

    /**
     * Gives null when the dialog is cancelled or closed, so every caller tests for null before
     * using the file.
     */
    private File choose(boolean save) {
        JFileChooser chooser = new JFileChooser();
        int answer = save ? chooser.showSaveDialog(this) : chooser.showOpenDialog(this);
        return answer == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
    }

    private String askName() {
        return JOptionPane.showInputDialog(this, "Name of the project:");
    }

    private void message(String text) {
        new DialogFile(this, text).setVisible(true);
    }

    /**
     * Says so and gives false when no XMI file is loaded yet.
     */
    private boolean ready() {
        if (project.getReady() == 0) {
            message("Load an XMI file first.");
        }
        return project.getReady() != 0;
    }

    /**
     * True when no project is open, or when Ok is chosen to close it.
     */
    private boolean confirmClose() {
        // A fresh window holds a project with no name and no loaded model, so nothing can be lost
        // and no dialog is shown.
        if (project.getName() == null && project.getReady() == 0) {
            return true;
        }
        DialogFile dialog = new DialogFile(this, "Close the open project?", "What is not saved", "is lost.");
        // Making the dialog modal makes setVisible block until it closes, so alterarDados is read
        // only after a choice has been made.
        dialog.setModal(true);
        dialog.setVisible(true);
        return dialog.alterarDados();
    }

    public void newProject(String name) {
        // A new NewProject drops the old model and any metric edits; showClasses then refills the
        // table from it.
        project = new NewProject();
        project.setName(name);
        showClasses();
    }

    /**
     * Collects the model on a ThreadData thread while a ThreadObserver moves the bar; once both
     * end, the table lists the classes, and the returned thread ends.
     */
    public Thread loadXmi(File file) {
        // ParseClasses runs on the calling thread before either worker starts. The progress is
        // reset to 0 so the bar starts empty.
        project.setFile(file.getAbsolutePath());
        project.ParseClasses();
        project.setProgress(0);
        // The file joins the recent XMI list before collecting begins, whatever the collecting
        // later gives.
        historic.addXmiFile(file.getAbsolutePath());
        writeHistoric();
        ThreadData data = new ThreadData();
        data.setProject(project);
        ThreadObserver observer = new ThreadObserver();
        observer.setProject(project);
        observer.setBar(bar);
        final Thread collect = new Thread(data);
        final Thread watch = new Thread(observer);
        // As a daemon, the observer cannot keep the program alive on its own; done still joins it,
        // so the table is refilled only after the bar thread has ended too.
        watch.setDaemon(true);
        collect.start();
        watch.start();
        // Waiting happens on a separate thread so the event thread stays free. invokeAndWait puts
        // showClasses back on the event thread, and since done ends only after that call returns,
        // a caller that joins the returned thread then finds the class list complete.
        Thread done = new Thread(() -> {
            try {
                collect.join();
                watch.join();
                SwingUtilities.invokeAndWait(this::showClasses);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        done.start();
        return done;
    }

    private void showClasses() {
        // Colouring is switched off because the class view has no metric columns.
        renderer.stopColor();
        // With no names and no columns, fill builds a single Class column with one row per class.
        fill(new Vector<String>(), new Vector<Vector<String>>());
        shown = 0;
    }

    public void showMetrics() {
        if (!ready()) {
            return;
        }
        Vector<String> names = new Vector<String>();
        Vector<Vector<String>> columns = new Vector<Vector<String>>();
        // The four setters run in turn, and each is followed by getMetrics and GenerateMetric, so
        // each header and column comes from the metric just chosen. The column order is Npa, Npm,
        // Cof, Dit.
        for (Runnable choice : new Runnable[] {project::setMetricNpa, project::setMetricNpm, project::setMetricCof, project::setMetricDit}) {
            choice.run();
            names.add(project.getMetrics().getName());
            columns.add(project.GenerateMetric());
        }
        // The renderer receives the project and the column names before colouring starts, so the
        // cells fill puts in are drawn with colours from the current metric settings.
        renderer.setProject(project);
        renderer.setMetrics(names);
        renderer.startColor();
        fill(names, columns);
        shown = 1;
    }

    public void showBadSmells() {
        if (!ready()) {
            return;
        }
        Vector<Vector<String>> columns = new Vector<Vector<String>>();
        // Same pattern as showMetrics: each setter is followed by GenerateLansaRio, whose column
        // of ratings lines up with the fixed header names below in the same order.
        for (Runnable choice : new Runnable[] {project::setBadSmellIEx, project::setBadSmellSS, project::setBadSmellGC, project::setBadSmellDC}) {
            choice.run();
            columns.add(project.GenerateLansaRio());
        }
        renderer.stopColor();
        fill(new Vector<String>(Arrays.asList("Indecent Exposure", "Shotgun Surgery", "God Class", "Data Class")), columns);
        shown = 2;
    }

    /**
     * The table gets a Class column and one column of each name, a row for each class.
     */
    private void fill(Vector<String> names, Vector<Vector<String>> columns) {
        // Each column vector must have an entry for every class, indexed as in getClasses, or
        // column.get throws. For example, 5 classes and 4 columns give 5 rows of 5 cells each.
        Vector<String> header = new Vector<String>();
        header.add("Class");
        header.addAll(names);
        Vector<String> classes = project.getClasses();
        Vector<Vector<String>> rows = new Vector<Vector<String>>();
        for (int i = 0; i < classes.size(); i++) {
            Vector<String> row = new Vector<String>();
            row.add(classes.get(i));
            for (Vector<String> column : columns) {
                row.add(column.get(i));
            }
            rows.add(row);
        }
        // setDataVector replaces rows and header together, so the column count follows whichever
        // view was built last.
        model.setDataVector(rows, header);
    }

    /**
     * Writes the table on screen, with its colours, to an Excel file.
     */
    public void exportExcel(File file) throws IOException {
        if (!ready()) {
            return;
        }
        ColorTable colorTable = new ColorTable();
        Color[][] colors;
        // In the metrics view, the header names without the Class column tell ColorTable which
        // metric each column holds, and the project is passed along with them. The other views are
        // coloured without the project. Both calls pass the column count less one for the Class
        // column.
        if (shown == 1) {
            Vector<String> names = new Vector<String>();
            for (int j = 1; j < table.getColumnCount(); j++) {
                names.add(table.getColumnName(j));
            }
            colorTable.setMetrics(names);
            colors = colorTable.setColors(table, project, table.getRowCount(), table.getColumnCount() - 1);
        } else {
            colors = colorTable.setColors(table, table.getRowCount(), table.getColumnCount() - 1);
        }
        ExportToExcel excel = new ExportToExcel();
        // Here the full column count is given, Class column included.
        excel.setColors(colors, table.getRowCount(), table.getColumnCount());
        excel.export(table, file);
    }

    private void save() {
        // An unnamed project asks for a name first; cancelling stops the save before any file is
        // chosen.
        if (project.getName() == null) {
            String name = askName();
            if (name == null) {
                return;
            }
            project.setName(name);
        }
        // A project that already has a file is written back to it without a dialog. A newly chosen
        // file gets no suffix added.
        File file = project.getFILE() == null ? choose(true) : project.getFILE();
        if (file != null) {
            try {
                saveProject(file);
            } catch (IOException ex) {
                message("Could not write " + file.getName());
            }
        }
    }

    public void saveProject(File file) throws IOException {
        // The file is set before saveFile runs. If saveFile throws, the history lines are not
        // reached and the history stays unchanged.
        project.setFILE(file);
        project.saveFile();
        historic.addProjectFile(file.getAbsolutePath());
        writeHistoric();
    }

    private void open(File file) {
        try {
            openProject(file);
        } catch (IOException ex) {
            message("Could not read " + file.getName());
        }
    }

    /**
     * Gives the thread that loads the project's XMI file, or null where it names none.
     */
    public Thread openProject(File file) throws IOException {
        // The old project is dropped first, and loadFile fills the new one from the file.
        project = new NewProject();
        project.setFILE(file);
        project.loadFile();
        historic.addProjectFile(file.getAbsolutePath());
        writeHistoric();
        // The table is refilled from the opened project before its XMI file is read again.
        showClasses();
        String xmi = project.getXmiFile();
        // A missing or empty model path gives null instead of a thread, so a caller must check
        // before joining.
        return xmi == null || xmi.isEmpty() ? null : loadXmi(new File(xmi));
    }

    private void writeHistoric() {
        historic.writeHistoric(historicFile);
        recentMenus();
    }

    /**
     * Both menus are emptied and rebuilt so they match the history after each change; empty
     * entries get no item.
     */
    private void recentMenus() {
        recentProjects.removeAll();
        for (String name : historic.getProjectFiles()) {
            if (!name.isEmpty()) {
                // Each lambda keeps its own name, so each item opens its own path, after the same
                // confirmation as Open project.
                item(recentProjects, name, e -> {
                    if (confirmClose()) {
                        open(new File(name));
                    }
                });
            }
        }
        recentXmi.removeAll();
        for (String name : historic.getXmiFiles()) {
            if (!name.isEmpty()) {
                // A recent XMI file loads at once into the current project, with no confirmation
                // asked.
                item(recentXmi, name, e -> loadXmi(new File(name)));
            }
        }
    }

    /**
     * Lists the metrics; Edit opens the chosen one.
     */
    private void chooseMetric() {
        Vector<String> names = new Vector<String>();
        for (Metric metric : project.getAllMetrics()) {
            names.add(metric.getName());
        }
        JList<String> list = new JList<String>(names);
        // The first metric is preselected, and the index check below still guards against an empty
        // selection.
        list.setSelectedIndex(0);
        // Edit is the only option and gives 0; closing the dialog gives another value, and then
        // nothing is edited.
        if (JOptionPane.showOptionDialog(this, new JScrollPane(list), "Edit metrics", JOptionPane.DEFAULT_OPTION,
                JOptionPane.PLAIN_MESSAGE, null, new String[] {"Edit"}, "Edit") == 0 && list.getSelectedIndex() >= 0) {
            editMetric(list.getSelectedIndex());
        }
    }

    private void editMetric(int index) {
        Metric metric = project.getAllMetrics().get(index);
        String[] labels = {"Name", "Short name", "Description", "Max", "Medium"};
        // The 30 columns of the first field set the panel's width, since GridLayout gives every
        // cell the same size.
        JTextField[] fields = {new JTextField(metric.getName(), 30), new JTextField(metric.getShortName()),
                new JTextField(metric.getDescription()), new JTextField(String.valueOf(metric.getMax())),
                new JTextField(String.valueOf(metric.getMedium()))};
        JPanel panel = new JPanel(new GridLayout(0, 2));
        for (int i = 0; i < labels.length; i++) {
            panel.add(new JLabel(labels[i]));
            panel.add(fields[i]);
        }
        if (JOptionPane.showOptionDialog(this, panel, "Edit metric", JOptionPane.DEFAULT_OPTION,
                JOptionPane.PLAIN_MESSAGE, null, new String[] {"Save"}, "Save") == 0) {
            try {
                // Both numbers are trimmed and parsed before anything is stored, so a bad number
                // leaves the metric unchanged. For example, " 12 " parses, while 12.5 or an empty
                // field shows the message.
                editMetric(index, fields[0].getText(), fields[1].getText(), fields[2].getText(),
                        Integer.parseInt(fields[3].getText().trim()), Integer.parseInt(fields[4].getText().trim()));
            } catch (NumberFormatException ex) {
                message("Max and medium must be whole numbers.");
            }
        }
    }

    /**
     * Stores the values in the metric at index and shows the analysis on screen again with them.
     */
    public void editMetric(int index, String name, String shortName, String description, int max, int medium) {
        Metric metric = project.getAllMetrics().get(index);
        metric.setName(name);
        metric.setShortName(shortName);
        metric.setDescription(description);
        metric.setMax(max);
        metric.setMedium(medium);
        // The current view is rebuilt so that headers, values and colours use the new settings;
        // the class view, shown 0, has nothing to redo.
        if (shown == 1) {
            showMetrics();
        } else if (shown == 2) {
            showBadSmells();
        }
    }

    private void askHelp() {
        // questions[0] is offered as the initial choice, and the result is null when the dialog is
        // cancelled.
        String[] questions = help.getString();
        Object question = JOptionPane.showInputDialog(this, "Choose a question:", "Help",
                JOptionPane.QUESTION_MESSAGE, null, questions, questions[0]);
        if (question != null) {
            JTextArea answer = new JTextArea(helpAnswer((String) question), 5, 40);
            answer.setLineWrap(true);
            answer.setWrapStyleWord(true);
            answer.setEditable(false);
            JOptionPane.showMessageDialog(this, new JScrollPane(answer), (String) question, JOptionPane.INFORMATION_MESSAGE);
        }
    }

    public String helpAnswer(String question) {
        // The answer is found by the question's position in getString, so the text must match an
        // entry exactly; an unknown text gives index -1, which is passed on to getAnswer.
        return help.getAnswer(Arrays.asList(help.getString()).indexOf(question));
    }
}
