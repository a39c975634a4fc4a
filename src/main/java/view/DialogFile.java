/*
 * Shows a fixed-size 303 by 150 dialog centred on the screen. It either shows three label lines
 * with Ok and Cancelar buttons, or a single line with just Ok. Each constructor runs one
 * initializer, which builds the content through lazy getters that cache the panel, the button row
 * and the buttons in fields. Pressing a button records the choice in okSelecionado and hides the
 * dialog, and alterarDados reports that choice afterwards.
 */
package view;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DialogFile extends JDialog {

    private JPanel jContentPane = null;
    private JPanel pnlButtons = null;
    private JButton btnOk = null;
    private JButton btnCancelar = null;
    /**
     * Starts false and stays false when the dialog is closed by its window controls, since only
     * the buttons set it.
     */
    protected boolean okSelecionado;
    /**
     * Computed in the field initializer, which runs after super(owner) and before the initializer
     * methods, so the centring code can use it.
     */
    Dimension tela = Toolkit.getDefaultToolkit().getScreenSize();

    /**
     * Construtor com três linhas de texto e botões Ok e Cancelar
     */
    public DialogFile(Frame owner, String text1, String text2, String text3) {
        super(owner);
        initialize(text1,text2,text3);
    }
    /**
     * Construtor com uma linha de texto e botão Ok
     */
    public DialogFile(Frame owner, String text1) {
        super(owner);
        initializeSimple(text1);
    }

    /**
     * Inicializa a janela
     */
    private void initialize(String text1, String text2, String text3) {
        this.setSize(303, 150);
        // Centring example: on a 1920 by 1080 screen the dialog is placed at (808, 465).
        this.setLocation((tela.width - this.getSize().width) / 2, (tela.height - this.getSize().height) / 2);
        this.setResizable(false);
        // The first text serves as both the window title and the first label.
        this.setTitle(text1);
        this.setContentPane(getJContentPane(text1,text2,text3));
    }

/**
     * Inicializa a janela simples
     */
    private void initializeSimple(String text1) {
        this.setSize(303, 150);
        this.setLocation((tela.width - this.getSize().width) / 2, (tela.height - this.getSize().height) / 2);
        this.setResizable(false);
        this.setTitle(text1);
        this.setContentPane(getJContentPaneSimple(text1));
    }

    /**
     * Método que cria o painel principal
     */
    private JPanel getJContentPaneSimple(String text1) {
        // Built only while the field is still null, so a second call returns the first panel
        // unchanged and ignores the new text.
        if (jContentPane == null) {
            // Row 1 puts the Ok row below the single label in row 0.
            GridBagConstraints ok = new GridBagConstraints();
            ok.gridx = 0;
            ok.gridy = 1;
            final JLabel jLabel0 = new JLabel();
            // The leading spaces indent the label; they are part of the text, not of the layout.
            jLabel0.setText("     " + text1);
            GridBagConstraints grid1 = new GridBagConstraints();
            grid1.gridx = 0;
            grid1.anchor = GridBagConstraints.EAST;
            grid1.fill = GridBagConstraints.HORIZONTAL;
            grid1.gridy = 0;
            
            jContentPane = new JPanel();
            jContentPane.setLayout(new GridBagLayout());
            jContentPane.add(jLabel0, grid1);
            jContentPane.add(getPnlButtonsCancel(), ok);
        }
        return jContentPane;
    }

    /**
     * Método que cria o painel principal
     */
    private JPanel getJContentPane(String text1, String text2, String text3) {
        if (jContentPane == null) {
            // Row 3 places the buttons beneath the three labels in rows 0 to 2, stretched across
            // the column.
            GridBagConstraints okCancel = new GridBagConstraints();
            okCancel.gridx = 0;
            okCancel.fill = GridBagConstraints.HORIZONTAL;
            okCancel.gridy = 3;
            final JLabel jLabel0 = new JLabel();
            jLabel0.setText("     " + text1);
            final JLabel jLabel1 = new JLabel();
            jLabel1.setText("  " + text2);
            final JLabel jLabel2 = new JLabel();
            jLabel2.setText(text3);
            GridBagConstraints grid1 = new GridBagConstraints();
            grid1.gridx = 0;
            grid1.anchor = GridBagConstraints.EAST;
            grid1.fill = GridBagConstraints.HORIZONTAL;
            grid1.gridy = 0;
            GridBagConstraints grid2 = new GridBagConstraints();
            grid2.gridx = 0;
            grid2.anchor = GridBagConstraints.EAST;
            grid2.fill = GridBagConstraints.HORIZONTAL;
            grid2.gridy = 1;
            GridBagConstraints grid3 = new GridBagConstraints();
            grid3.gridx = 0;
            grid3.anchor = GridBagConstraints.EAST;
            grid3.fill = GridBagConstraints.HORIZONTAL;
            grid3.gridy = 2;
            
            jContentPane = new JPanel();
            jContentPane.setLayout(new GridBagLayout());
            jContentPane.add(jLabel0, grid1);
            jContentPane.add(jLabel1, grid2);
            jContentPane.add(jLabel2, grid3);
            jContentPane.add(getPnlButtons(), okCancel);
        }
        return jContentPane;
    }

    /**
     * Método que cria o painel de botões
     */
    private JPanel getPnlButtons() {
        // pnlButtons is shared with getPnlButtonsCancel, so whichever runs first fixes the row's
        // contents; each constructor path calls only one of them.
        if (pnlButtons == null) {
            FlowLayout flowLayout = new FlowLayout();
            flowLayout.setAlignment(FlowLayout.RIGHT);
            flowLayout.setVgap(1);
            flowLayout.setHgap(3);
            pnlButtons = new JPanel();
            pnlButtons.setLayout(flowLayout);
            pnlButtons.add(getBtnOk(), null);
            pnlButtons.add(getBtnCancelar(), null);
        }
        return pnlButtons;
    }
    /**
     * Método que cria o painel de botões
     */
    private JPanel getPnlButtonsCancel() {
        // Builds a row holding only the Ok button, with a 2-pixel vertical gap instead of 1.
        if (pnlButtons == null) {
            FlowLayout flowLayout = new FlowLayout();
            flowLayout.setAlignment(FlowLayout.RIGHT);
            flowLayout.setVgap(2);
            flowLayout.setHgap(3);
            pnlButtons = new JPanel();
            pnlButtons.setLayout(flowLayout);
            pnlButtons.add(getBtnOk(), null);
        }
        return pnlButtons;
    }

    /**
     * Método que cria o botão ok
     */
    private JButton getBtnOk() {
        if (btnOk == null) {
            btnOk = new JButton();
            btnOk.setText("Ok");
            btnOk.addActionListener(
                    new ActionListener() {

                        @Override
                        public void actionPerformed(ActionEvent e) {
                            // Set before hiding, so alterarDados already reads true once the
                            // dialog is gone.
                            okSelecionado = true;
                            setVisible(false);
                        }
                    });
        }
        return btnOk;
    }

    /**
     * Método que cria o botão cancelar
     */
    private JButton getBtnCancelar() {
        if (btnCancelar == null) {
            btnCancelar = new JButton();
            btnCancelar.setText("Cancelar");
            btnCancelar.addActionListener(
                    new ActionListener() {

                        @Override
                        public void actionPerformed(ActionEvent e) {
                            okSelecionado = false;
                            setVisible(false);
                        }
                    });
        }
        return btnCancelar;
    }

    /**
     * Package-private; true only if Ok was the last button pressed.
     */
    boolean alterarDados() {
        return this.okSelecionado;
    }

}
