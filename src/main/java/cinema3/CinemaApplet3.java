/*
 * Builds the applet's interface, with a drawing canvas in the centre and a bottom bar holding a
 * speed field and three buttons, then starts the animation thread. Each button calls `hilo.putMsg`
 * with a code: 0 from pausing, 1 from a step, and 2 from starting or resuming. `bPausa` records
 * which of these the Pausa button will send next and which label it shows.
 */
package cinema3;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;

/* Representa partículas que describen un movimiento parabólico
bajo la acción de la gravedad, lanzadas con distintos ángulos sobre la
horizontal con cierta velocidad inicial
El botón pausa detiene o reanuda la animación y el botón paso
la hace avanzar paso a paso
*/
public class CinemaApplet3 extends Applet {
  Panel bevelPanel1 = new Panel();
  Panel bevelPanel2 = new Panel();
  Panel bevelPanel3 = new Panel();
  CheckboxGroup grupo = new CheckboxGroup();
  Button btnEmpieza = new Button();
  Button btnPausa = new Button();
  Button btnPaso = new Button();
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  Panel bevelPanel4 = new Panel();
  Label label2 = new Label();
  TextField textVelocidad = new TextField();
  FlowLayout flowLayout4 = new FlowLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  Hilo hilo;
  boolean bPausa=true;
  MiCanvas canvas;

  //Construye el applet
  public CinemaApplet3() {
  }

  //Inicializa el applet
  public void init() {
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  //Inicialización del componente
  private void jbInit() throws Exception {
    // If the page lacks the `WIDTH` or `HEIGHT` parameter, or the value isn't an integer,
    // `parseInt` throws. `init` then only prints the trace, and nothing below this point gets
    // built.
    int ancho=Integer.parseInt(getParameter("WIDTH"));
    int alto=Integer.parseInt(getParameter("HEIGHT"));
    this.setSize(new Dimension(ancho, alto));

    // The canvas and thread are created first because the listeners and layout below refer to
    // them. The thread is started only at the end, once the interface exists.
    canvas=new MiCanvas(this);
    hilo=new Hilo(this);

    bevelPanel1.setBackground(Color.lightGray);
    bevelPanel1.setLayout(borderLayout1);
    bevelPanel3.setBackground(Color.gray);
    bevelPanel3.setLayout(flowLayout2);
    bevelPanel2.setLayout(flowLayout1);
    textVelocidad.addFocusListener(new ValidaDouble());

    Accion accion=new Accion(this);
    btnEmpieza.addActionListener(accion);
    btnPaso.addActionListener(accion);
    btnPausa.addActionListener(accion);

    btnEmpieza.setLabel("Empieza");
    btnPausa.setLabel("  Pausa  ");
    btnPaso.setLabel("Paso");

    flowLayout1.setVgap(1);
    flowLayout2.setVgap(1);
    bevelPanel4.setLayout(flowLayout4);
    label2.setText("Velocidad inicial (m/s)<100");
    textVelocidad.setText("61.0");
    textVelocidad.setColumns(4);
    flowLayout4.setAlignment(FlowLayout.RIGHT);
    flowLayout4.setVgap(1);
    this.setLayout(borderLayout2);
    this.add(bevelPanel1, BorderLayout.SOUTH);
    this.add(canvas, BorderLayout.CENTER);
    bevelPanel1.add(bevelPanel2, BorderLayout.NORTH);
    bevelPanel1.add(bevelPanel3, BorderLayout.EAST);
    bevelPanel3.add(btnEmpieza, null);
    bevelPanel3.add(btnPausa, null);
    bevelPanel3.add(btnPaso, null);
    bevelPanel1.add(bevelPanel4, BorderLayout.CENTER);
    bevelPanel4.add(label2, null);
    bevelPanel4.add(textVelocidad, null);
    // Pausa and Paso stay disabled until Empieza has given the canvas a launch speed through
    // `setNuevo`.
    btnPausa.setEnabled(false);
    btnPaso.setEnabled(false);
    hilo.start();
  }

    void btnEmpieza_actionPerformed(ActionEvent e) {
    btnPausa.setEnabled(true);
    btnPaso.setEnabled(true);
    btnPausa.setLabel("  Pausa  ");
    // `bPausa` set to true means the animation is running and the button offers to pause.
    bPausa=true;
    // Text that isn't a number makes this throw, so neither the canvas nor the thread receives
    // anything. With the default 61.0, `setNuevo` gets a range of 379.7 m and a height of 189.8 m,
    // rounded up to axes of 400 and 200.
    double velocidad=Double.valueOf(textVelocidad.getText()).doubleValue();
    canvas.setNuevo(velocidad);
    hilo.putMsg(2);
  }

  void btnPausa_actionPerformed(ActionEvent e) {
    if(bPausa){
      hilo.putMsg(0);
      btnPausa.setLabel("Continua");
      bPausa=false;
    }
    else{
      btnPausa.setLabel("  Pausa  ");
      hilo.putMsg(2);
      bPausa=true;
    }
  }

  /**
   * After a step the state is left paused, so the next Pausa click resumes with message 2.
   */
  void btnPaso_actionPerformed(ActionEvent e) {
    hilo.putMsg(1);
    btnPausa.setLabel("Continua");
    bPausa=false;
  }

  //Obtiene la información de la aplicación
  public String getAppletInfo() {
    return "(C) Nombre Apellido. Institución Ejemplo";
  }
}
