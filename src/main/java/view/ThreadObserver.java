package view;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JProgressBar;

import project.NewProject;

//Thread utilizada para setar o valor da barra de progresso atraves de uma observacao de outra thread. Atraves da thread project conseguimos saber o valor da percentagem de progresso
public class ThreadObserver implements Runnable{
    
    NewProject project;
    int progress;
    JProgressBar bar;
    
    @Override
    public void run(){
        // The bar runs 0-100. The project's progress is divided by 100 and rounded up, so 4501
        // shows as 46.
        bar.setMinimum(0);
        bar.setMaximum(100);
        // The loop ends once the scaled value reaches 100, polling every 500 ms.
        setProgress(0);
        //Enquanto o progress for menor que 100 fica atualizando a barra
        while(getProgress() < 100){
            //Se for menor ou igual a 100 coloca o valor na barra de progresso
            if(((int)Math.ceil(project.getProgress()/100.0)) <= 100){
                bar.setValue((int)Math.ceil(project.getProgress()/100.0));
                // Repaints at once from this thread instead of waiting for the event queue.
                bar.update(bar.getGraphics());
                setProgress((int)Math.ceil(project.getProgress()/100.0));
                try {
                    //Espera 500ms
                    Thread.sleep(500);
                } catch (InterruptedException ex) {
                    // An interrupt is only logged, and polling carries on.
                    Logger.getLogger(ThreadObserver.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }
    
    public int getProgress(){
        return progress;
    }
    
    public void setProgress(int progress){
        this.progress = progress;
    }

    public JProgressBar getBar() {
        return bar;
    }

    public void setBar(JProgressBar bar) {
        this.bar = bar;
    }
    
    public void setProject(NewProject project){
        this.project = project;
    }
    
}
