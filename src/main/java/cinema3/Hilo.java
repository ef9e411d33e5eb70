/*
 * Runs the animation on its own thread: putMsg stores a message under the object lock and wakes
 * run, which waits while it is 0 and otherwise calls the canvas's mover, then sleeps dt seconds.
 */
package cinema3;

/* Hilo de la animación. Mensajes de putMsg: 0 la detiene, 1 da un paso
y la detiene, 2 la pone en marcha con un paso cada dt del canvas
*/
public class Hilo extends Thread {
  CinemaApplet3 parent;
  int msg=0;

  public Hilo(CinemaApplet3 padre) {
    parent=padre;
  }

  synchronized void putMsg(int m){
    msg=m;
    // A message set while run is sleeping is only seen at the next loop.
    notify();
  }

  public void run() {
    try {
      while(true){
        synchronized(this){
          while(msg==0) wait(); // Parada: espera otro mensaje
          // Clearing the message before moving makes the next loop block, so message 1 gives
          // exactly one move.
          if(msg==1) msg=0; // Un solo paso
        }
        parent.canvas.mover();
        sleep((long)(1000*parent.canvas.dt));
      }
    }
    catch(InterruptedException e) { // Interrumpido: el hilo acaba
    }
  }
}
