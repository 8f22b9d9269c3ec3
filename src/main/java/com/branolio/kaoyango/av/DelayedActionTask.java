/*
 * Acts on the full-screen dialog by action code: 0 closes it and 2 redraws its content through
 * showContent.
 */
package com.branolio.kaoyango.av;

final class DelayedActionTask implements Runnable {
	private ShowFullScreenDialog dialog;
	  
	  private int action = -1;

	  public DelayedActionTask(ShowFullScreenDialog dialog) {
	    this.dialog = dialog;
	    // The only constructor sets action 2, so run always redraws the content.
	    this.action = 2;
	  }

	public final void run() {
		 if (this.action >= 0)
		      switch (this.action) {
		      
		      case 0:
		        this.dialog.closeDialog();
		        break;
		      case 2:
		        this.dialog.showContent(null, false, false, 0, 0);
		      }
	}
}
