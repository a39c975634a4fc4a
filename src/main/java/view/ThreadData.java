package view;

import project.NewProject;

//Thread para coleta de dados
public class ThreadData implements Runnable{
    
    NewProject thread;
    
    @Override
    public void run(){
        // Runs project data collection on this thread. setThread must be called before starting.
        thread.setClasses();
    }
    
    public void setThread(NewProject thread){
        this.thread = thread;
    }
}
